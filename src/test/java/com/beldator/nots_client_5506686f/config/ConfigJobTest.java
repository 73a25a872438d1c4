/*
 * Checks config saving and loading inside a launched game. after runs the commands in a fresh
 * directory and returns the config file as left on disk, so the assertions see exactly what was
 * saved.
 */
package com.beldator.nots_client_5506686f.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldator.nots_client_5506686f.StandInGame;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class ConfigJobTest {
    /**
     * Lets JSON be written with single quotes; every apostrophe becomes a double quote, including
     * any inside a value.
     */
    static String json(String quoted) { return quoted.replace('\'', '"'); }

    static String after(String config, String... commands) throws Exception {
        Path run = StandInGame.runDirectory(config);
        StandInGame.run(run, commands);
        return Files.readString(run.resolve("config/nots-client/config.json"));
    }

    @Test
    void autosaveFastRewritesTheFileAndOffNever() throws Exception {
        // Fast autosave rewrites the file within 3.5 s, so it no longer matches the input text,
        // while Off leaves the input untouched.
        String fast = json("{'modules':{'Config Manager':{'settings':{'Autosave':'Fast'}}}}"), off = fast.replace("Fast", "Off");
        assertNotEquals(fast, after(fast, "wait 3500"));
        assertEquals(off, after(off, "wait 3500"));
    }

    @Test
    void loadingRestoresModulesKeysClampedSettingsAndWidgets() throws Exception {
        // Background FPS 99 is clamped to 60, as the maxFps change shows. CPS at x -50 and y 200
        // clamps to x 0; widget text sits 3 right and 4 below the widget corner, as FPS at 6 6
        // drawing at 9 10 shows, hence 3 204. FPS is hidden, so no FPS text is drawn.
        String out = StandInGame.play(json("{'modules':{'No Weather':{'enabled':true,'key':75},'Background FPS Limiter':{'enabled':true,'settings':{'Background FPS':99}},"
                + "'Custom HUD':{'enabled':true},'CPS Counter':{'enabled':true},'FPS Counter':{'enabled':true}},'hud':{'CPS':{'x':-50,'y':200},'FPS':{'enabled':false}}}"),
                "join", "wait 1500", "notes", "key K", "focus off", "wait 300");
        // K turns No Weather off, bringing FANCY back.
        assertTrue(out.contains("option clouds: FANCY -> field_18162") && out.contains("option clouds: field_18162 -> FANCY"), out);
        assertTrue(out.contains("note text 3 204 CPS 0 | 0") && !out.contains(" FPS "), out);
        assertTrue(out.contains("option maxFps: 120 -> 60"), out);
    }

    @Test
    void aMalformedFileIsLoggedAndTheGameGoesOn() throws Exception {
        // A truncated file makes the load fail with a logged message, yet the world still loads.
        String out = StandInGame.play("{\"modules\": [", "join", "wait 1500");
        assertTrue(out.contains("Could not load") && out.contains("world loaded"), out);
    }

    @Test
    void theResetPillTurnsEveryModuleOffClearsKeysResetsWidgetsAndSaves() throws Exception {
        // Clicking at 60 428 in the RIGHT_SHIFT screen presses the reset pill. Afterwards every
        // saved module reads enabled false with key -1, and CPS is back at 6 46 with size 104 16,
        // scale 1.0 and enabled true.
        JsonObject saved = JsonParser.parseString(after(json("{'modules':{'No Weather':{'enabled':true,'key':75},'Config Manager':{'settings':{'Autosave':'Off'}}},"
                + "'hud':{'CPS':{'x':300,'y':300,'enabled':false}}}"), "join", "wait 1500", "key RIGHT_SHIFT", "click 60 428", "wait 100")).getAsJsonObject();
        saved.getAsJsonObject("modules").entrySet().forEach(module -> {
            assertEquals("false", module.getValue().getAsJsonObject().get("enabled").toString(), module.getKey());
            assertEquals("-1", module.getValue().getAsJsonObject().get("key").toString(), module.getKey());
        });
        assertEquals("{\"x\":6,\"y\":46,\"w\":104,\"h\":16,\"scale\":1.0,\"enabled\":true}", saved.getAsJsonObject("hud").get("CPS").toString());
    }
}
