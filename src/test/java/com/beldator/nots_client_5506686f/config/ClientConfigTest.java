/*
 * Unit tests of ClientConfig in a temporary directory, without launching the game. Each test fills
 * a ModuleManager and HudManager, or writes raw JSON, then loads into managers and compares field
 * by field. JUnit recreates the modules and hud fields for every test, so each test starts from
 * defaults.
 */
package com.beldator.nots_client_5506686f.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldator.nots_client_5506686f.hud.HudManager;
import com.beldator.nots_client_5506686f.hud.HudWidget;
import com.beldator.nots_client_5506686f.module.ModuleManager;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientConfigTest {
    /**
     * JUnit injects a new empty directory for each test.
     */
    @TempDir Path run;
    ModuleManager modules = new ModuleManager();
    HudManager hud = new HudManager();

    @Test
    void saveThenLoadRestoresModulesKeysSettingsAndWidgets() {
        // Saving from separate managers means the loaded ones start at defaults, so any matching
        // value must have come from the file.
        ModuleManager saved = new ModuleManager();
        HudManager savedHud = new HudManager();
        saved.get("Toggle Sprint").enabled = true;
        saved.get("Toggle Sprint").key = 82;
        // A key of -1 survives the round trip; it is also the key every module gets from reset.
        saved.get("Freelook").key = -1;
        saved.get("Toggle Sprint").setting("Only Forward").boolValue = false;
        saved.get("Entity Culling").setting("Cull Distance").numberValue = 200;
        saved.get("Better Crosshair").setting("Style").option = "Dot";
        saved.get("Premium Nametag Crowns").setting("Player Names").textValue = "Steve,Alex";
        HudWidget fps = savedHud.widgets().get(0);
        // Widget 0 is the one saved under FPS.
        fps.x = 40; fps.y = 50; fps.w = 120; fps.h = 30; fps.scale = 1.5F;
        savedHud.widgets().get(1).enabled = false;
        new ClientConfig(run).save(saved, savedHud);
        new ClientConfig(run).load(modules, hud);
        assertTrue(modules.enabled("Toggle Sprint"));
        assertEquals(82, modules.get("Toggle Sprint").key);
        assertEquals(-1, modules.get("Freelook").key);
        assertFalse(modules.get("Toggle Sprint").setting("Only Forward").boolValue);
        assertEquals(200, modules.get("Entity Culling").setting("Cull Distance").numberValue);
        assertEquals("Dot", modules.get("Better Crosshair").setting("Style").option);
        assertEquals("Steve,Alex", modules.get("Premium Nametag Crowns").setting("Player Names").textValue);
        // The order is x y w h scale enabled, as built by widget().
        assertEquals("40 50 120 30 1.5 true", widget(0));
        assertFalse(hud.widgets().get(1).enabled);
    }

    @Test
    void loadClampsValuesIgnoresUnknownOptionsAndTurnsOffModulesMissingFromTheFile() throws Exception {
        // Size 99 clamps to 10 and Gap -5 to 0. Style Star is no option, so the earlier Dot stays.
        // Toggle Sprint, absent from the file, turns off. FPS x -5 clamps to 0, w 10 to 58, h 2 to
        // 14 and scale 9 to 3.0. Enabled, set false beforehand, reads back true.
        write("{\"modules\": {\"Better Crosshair\": {\"enabled\": true, \"settings\": {\"Size\": 99, \"Gap\": -5, \"Style\": \"Star\"}}},"
            + " \"hud\": {\"FPS\": {\"x\": -5, \"y\": 30, \"w\": 10, \"h\": 2, \"scale\": 9}}}");
        modules.get("Toggle Sprint").enabled = true;
        modules.get("Better Crosshair").setting("Style").option = "Dot";
        hud.widgets().get(0).enabled = false;
        new ClientConfig(run).load(modules, hud);
        assertFalse(modules.enabled("Toggle Sprint"));
        assertTrue(modules.enabled("Better Crosshair"));
        assertEquals(10, modules.get("Better Crosshair").setting("Size").numberValue);
        assertEquals(0, modules.get("Better Crosshair").setting("Gap").numberValue);
        assertEquals("Dot", modules.get("Better Crosshair").setting("Style").option);
        assertEquals("0 30 58 14 3.0 true", widget(0));
    }

    @Test
    void aMalformedValueStopsTheLoadKeepingWhatCameBefore() throws Exception {
        // The key "x" is not a number, so the load stops there. Entity Culling and Block Entity
        // Culling, whose enabled came first, stay on, Occlusion Culling after them stays off, and
        // the hud x of 100 is never applied, leaving the default 6.
        write("{\"modules\": {\"Entity Culling\": {\"enabled\": true}, \"Block Entity Culling\": {\"enabled\": true, \"key\": \"x\"},"
            + " \"Occlusion Culling\": {\"enabled\": true}}, \"hud\": {\"FPS\": {\"x\": 100}}}");
        new ClientConfig(run).load(modules, hud);
        assertTrue(modules.enabled("Entity Culling"));
        assertTrue(modules.enabled("Block Entity Culling"));
        assertFalse(modules.enabled("Occlusion Culling"));
        assertEquals(6, hud.widgets().get(0).x);
    }

    @Test
    void resetTurnsEveryModuleOffClearsKeysResetsWidgetsAndSaves() {
        // Every module is enabled and bound to 82, and widget 0 is moved and hidden, so reset has
        // something to undo.
        modules.all().forEach(m -> { m.enabled = true; m.key = 82; });
        hud.widgets().get(0).x = 300;
        hud.widgets().get(0).enabled = false;
        new ClientConfig(run).reset(modules, hud);
        modules.all().forEach(m -> assertEquals("false -1", m.enabled + " " + m.key, m.name));
        // 6 6 104 16 1.0 true is widget 0's default layout.
        assertEquals("6 6 104 16 1.0 true", widget(0));
        // Loading into a new manager shows that reset also wrote the file.
        ModuleManager loaded = new ModuleManager();
        new ClientConfig(run).load(loaded, hud);
        assertEquals(-1, loaded.get("Freelook").key);
    }

    private void write(String json) throws Exception {
        // file() gives the path ClientConfig reads under run; its parent is created first because
        // nothing has been saved yet.
        Path file = new ClientConfig(run).file();
        Files.createDirectories(file.getParent());
        Files.writeString(file, json);
    }

    private String widget(int index) {
        HudWidget w = hud.widgets().get(index);
        return w.x + " " + w.y + " " + w.w + " " + w.h + " " + w.scale + " " + w.enabled;
    }
}
