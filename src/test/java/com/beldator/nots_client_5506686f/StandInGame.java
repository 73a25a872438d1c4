/*
 * Launches the game in a separate JVM for each run, types commands on its standard input and
 * collects everything it prints. runDirectory prepares a temporary directory with an optional
 * config, enabling builds a config, play combines the two, and run does the launching. The class
 * holds no state, so runs never share anything but a directory passed in on purpose.
 */
package com.beldator.nots_client_5506686f;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

/**
 * Starts the stand-in game with the mod as the README's start command does (the stand-in loader, the mixins,
 * the mod's classes), types the commands into it and returns all that it printed.
 */
public final class StandInGame {
    private StandInGame() {}

    /** A run directory; a config, when given, is written where the mod reads it. */
    public static Path runDirectory(String config) throws IOException {
        // Every call makes a fresh directory, so two runs share a config only when a test reuses
        // the returned path.
        Path directory = Files.createTempDirectory("nots-run");
        if (config != null) {
            Files.createDirectories(directory.resolve("config/nots-client"));
            Files.writeString(directory.resolve("config/nots-client/config.json"), config);
        }
        return directory;
    }

    /** A config that turns on the named modules and every other module off. */
    public static String enabling(String... modules) {
        StringBuilder json = new StringBuilder("{\"modules\":{");
        // Names are inserted as given, separated by commas: enabling("A", "B") gives
        // {"modules":{"A":{"enabled":true},"B":{"enabled":true}}}, and no names gives
        // {"modules":{}}.
        for (int i = 0; i < modules.length; i++) json.append(i > 0 ? "," : "").append('"').append(modules[i]).append("\":{\"enabled\":true}");
        return json.append("}}").toString();
    }

    public static String play(String config, String... commands) throws Exception { return run(runDirectory(config), commands); }

    public static String run(Path runDirectory, String... commands) throws Exception {
        // Maven Surefire's test class path is preferred so the child sees the same classes as the
        // test; java.class.path is the fallback.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        // The child uses the running JVM's java binary, AWT is headless so screenshots need no
        // display, and stderr is merged so errors show up in the returned text.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Djava.awt.headless=true",
                "-cp", classPath, "net.fabricmc.loader.standin.Main", runDirectory.toString()).redirectErrorStream(true).start();
        // Closing the writer ends the child's input. The appended quit makes the game stop after
        // the last command.
        try (Writer in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
            in.write(String.join("\n", commands) + "\nquit\n");
        }
        // readAllBytes blocks until the child closes its output. Only then is the 60 second wait
        // checked, which fails the test if the game has not stopped.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), "the game stops");
        return output;
    }
}
