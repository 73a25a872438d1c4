/*
 * Checks startup: with Custom HUD and FPS Counter enabled, RIGHT_SHIFT opens NotsClickGui, H opens
 * HudEditorScreen, the FPS widget draws its text at 9 10, and the config file is rewritten.
 */
package com.beldator.nots_client_5506686f;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startLoadsTheConfigRegistersTheKeysAndRunsTheListeners() throws Exception {
        Path run = StandInGame.runDirectory(StandInGame.enabling("Custom HUD", "FPS Counter"));
        String out = StandInGame.run(run, "join", "wait 1500", "key RIGHT_SHIFT", "wait 100", "key ESCAPE", "key H", "wait 100", "key ESCAPE", "wait 1200", "notes");
        assertTrue(out.contains("screen NotsClickGui"), out);
        assertTrue(out.contains("screen HudEditorScreen"), out);
        assertTrue(out.contains("note text 9 10 FPS "), out);
        // Entity Culling was not in the config written at the start, so its presence shows the
        // file was saved again with every module.
        assertTrue(Files.readString(run.resolve("config/nots-client/config.json")).contains("\"Entity Culling\""));
    }
}
