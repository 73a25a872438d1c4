/*
 * Drives the module screen, opened with RIGHT_SHIFT, through clicks, typing and scrolling at fixed
 * coordinates, then reads the saved config to see which changes took effect. The coordinates
 * follow the screen's layout, so any layout change moves every target.
 */
package com.beldator.nots_client_5506686f.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldator.nots_client_5506686f.StandInGame;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class ModuleScreenTest {
    private static JsonObject config(Path run) throws Exception {
        // Parses the whole saved config; module narrows the result to one module's object.
        return JsonParser.parseString(Files.readString(run.resolve("config/nots-client/config.json"))).getAsJsonObject();
    }

    private static JsonObject module(Path run, String name) throws Exception { return config(run).getAsJsonObject("modules").getAsJsonObject(name); }

    @Test
    void searchTogglesKeyBindsAndSettingsAreSaved() throws Exception {
        Path run = StandInGame.runDirectory(StandInGame.enabling());
        // The first clicks toggle Entity Culling and change its settings, and K after 700 129
        // binds it to 75. Typing "blockx" and erasing the x filters the list for the Block Entity
        // Culling click. "Notchx" less its x is committed by ENTER, and the Q typed afterwards is
        // not saved.
        StandInGame.run(run, "join", "wait 1500", "key RIGHT_SHIFT", "wait 100", "click 600 129", "click 700 160", "click 618 200", "click 700 240", "click 700 129", "key K",
                "type blockx", "key BACKSPACE", "click 300 120", "click 90 161", "click 700 129", "key ESCAPE",
                "click 90 239", "scroll 700 300 -20", "click 700 350", "type Notchx", "key BACKSPACE", "key ENTER", "type Q");
        JsonObject culling = module(run, "Entity Culling"), settings = culling.getAsJsonObject("settings");
        assertTrue(culling.get("enabled").getAsBoolean());
        assertEquals(75, culling.get("key").getAsInt());
        assertEquals(false, settings.get("Active in presets").getAsBoolean());
        // Intensity is compared within 0.1 because it comes from a click position.
        assertEquals(25.1, settings.get("Intensity").getAsDouble(), 0.1);
        assertEquals("Performance", settings.get("Mode").getAsString());
        assertTrue(module(run, "Block Entity Culling").get("enabled").getAsBoolean());
        assertEquals(-1, module(run, "Freelook").get("key").getAsInt());
        assertEquals("Notch", module(run, "Premium Nametag Crowns").getAsJsonObject("settings").get("Player Names").getAsString());
    }

    @Test
    void resetPresetEscapeAndTheHudEditorPill() throws Exception {
        Path run = StandInGame.runDirectory(StandInGame.enabling("Custom HUD"));
        // The clicks at 90 429 and 588 437 reset and pick the Potato preset, and ESCAPE closes to
        // no screen. Reopening and clicking 90 403 opens the HUD editor even though reset left
        // Custom HUD off.
        String out = StandInGame.run(run, "join", "wait 1500", "key RIGHT_SHIFT", "wait 100", "click 90 429", "click 588 437", "key ESCAPE", "key RIGHT_SHIFT", "click 90 403");
        assertTrue(out.contains("> key ESCAPE\nscreen none") && out.contains("screen HudEditorScreen"), out);
        assertEquals("Potato", config(run).get("preset").getAsString());
        assertTrue(module(run, "No Fire").get("enabled").getAsBoolean());
        assertEquals(false, module(run, "Custom HUD").get("enabled").getAsBoolean());
        assertEquals(-1, module(run, "Freelook").get("key").getAsInt());
    }

    @Test
    void clicksReachOnlyWhatIsDrawn() throws Exception {
        // Custom HUD's settings scrolled by 48 leave Green clipped just above the Quality preset; the module
        // list scrolled by 120 leaves Occlusion Culling's row hidden behind the panel title.
        Path run = StandInGame.runDirectory(StandInGame.enabling());
        // The clicks at 580 400 and 300 85 land where clipped rows lie, so they reach the Quality
        // preset and the panel title instead. Green reads 247 and Occlusion Culling stays off.
        StandInGame.run(run, "join", "wait 1500", "key RIGHT_SHIFT", "wait 100", "click 90 187", "click 300 170 1", "scroll 700 300 -2", "click 580 400",
                "click 90 109", "scroll 300 300 -5", "click 300 85");
        assertEquals("Quality", config(run).get("preset").getAsString());
        assertEquals(247, module(run, "Custom HUD").getAsJsonObject("settings").get("Green").getAsInt());
        assertEquals(false, module(run, "Occlusion Culling").get("enabled").getAsBoolean());
    }
}
