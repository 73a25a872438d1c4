/*
 * Drives the HUD editor, opened with H, through drags and clicks, then reads the widgets back from
 * the saved config file.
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

class HudEditorTest {
    private static JsonObject widget(Path run, String id) throws Exception {
        // Returns one widget's object from the config's hud section.
        return JsonParser.parseString(Files.readString(run.resolve("config/nots-client/config.json"))).getAsJsonObject().getAsJsonObject("hud").getAsJsonObject(id);
    }

    @Test
    void dragResizeHideAndResetAreSaved() throws Exception {
        Path run = StandInGame.runDirectory(StandInGame.enabling());
        // Each drag gives start x, start y, end x and end y. The first one moves FPS 270 across,
        // matching its saved x of 276 from the default 6.
        String out = StandInGame.run(run, "join", "wait 1500", "key H", "wait 100", "notes", "drag 30 12 300 20", "drag 380 68 450 138", "drag 483 83 513 113", "click 20 90 1", "click 20 112 1", "click 20 112 1",
                "drag 108 56 0 0", "drag 108 40 388 320");
        assertTrue(out.contains("screen HudEditorScreen"), out);
        assertEquals(1, out.split("note blur").length - 1, "the world behind is blurred once a frame: " + out);
        assertEquals(276, widget(run, "FPS").get("x").getAsInt());
        assertEquals(52, widget(run, "FPS").get("y").getAsInt());
        // Resized to 2.0, then again from the corner where it is drawn; w and h stay unscaled.
        assertEquals(2.43F, widget(run, "FPS").get("scale").getAsFloat(), 0.01F);
        assertEquals(104, widget(run, "FPS").get("w").getAsInt());
        assertEquals(16, widget(run, "FPS").get("h").getAsInt());
        assertEquals(0.45F, widget(run, "CPS").get("scale").getAsFloat());
        assertEquals(3.0F, widget(run, "Ping").get("scale").getAsFloat());
        assertEquals(false, widget(run, "Coordinates").get("enabled").getAsBoolean());
        assertEquals(true, widget(run, "Direction").get("enabled").getAsBoolean());
        // A second run in the same directory presses R in the editor. R puts the widgets back to
        // their defaults and saves them: FPS y returns to 6, Ping scale to 1.0, and Coordinates is
        // shown again.
        StandInGame.run(run, "join", "wait 1500", "key H", "wait 100", "key R");
        assertEquals(6, widget(run, "FPS").get("y").getAsInt());
        assertEquals(1.0F, widget(run, "Ping").get("scale").getAsFloat());
        assertEquals(true, widget(run, "Coordinates").get("enabled").getAsBoolean());
    }
}
