package com.beldator.nots_client_5506686f.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldator.nots_client_5506686f.StandInGame;
import java.awt.image.BufferedImage;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class HudTest {
    /**
     * Two plain clicks and one with a trailing 1, which the CPS label reads as "CPS 2 | 1".
     */
    private static final String CLICKS = "click 400 240\nclick 400 240\nclick 400 240 1\nwait 30\nnotes";

    @Test
    void eachWidgetWhoseModuleIsOnDrawsItsLabel() throws Exception {
        Path run = StandInGame.runDirectory(StandInGame.enabling("Custom HUD", "FPS Counter", "Ping Counter", "CPS Counter", "Armor HUD", "Coordinates", "Direction HUD",
                "Potion HUD", "Memory HUD", "Server Info HUD", "Keystrokes", "Reach Display"));
        // The screenshot is taken before connect, so it shows the singleplayer HUD; only the notes
        // after connecting carry the server address and Ping 42ms.
        String out = StandInGame.run(run, "join", "wait 1500", "equip diamond_helmet damage=100/363", "equip carved_pumpkin count=2", "hold W", "hold D",
                "spawn zombie 0.5 64 3", "look 2", "effect speed", "effect strength", CLICKS, "wait 500", CLICKS, "screenshot " + run.resolve("hud.png"), "connect play.example.net", "wait 1500", "notes");
        // Armor 72% follows from damage 100 of 363: (363 - 100) / 363 is about 0.724.
        for (String label : new String[] {"FPS [1-9]\\d*", "Ping 0ms", "CPS 2 \\| 1", "Armor 72% 2", "XYZ 1 64 1", "Dir south", "\\d\\d:\\d\\d(:\\d\\d)?", "Effects 2",
                "Mem \\d+MB", "Singleplayer", "Keys WD", "Reach 2\\.58", "play\\.example\\.net", "Ping 42ms"})
            assertTrue(out.matches("(?s).*note text 9 \\d+ " + label + "\n.*"), label + "\n" + out);
        BufferedImage image = ImageIO.read(run.resolve("hud.png").toFile());
        assertNotEquals(0xFF000000, image.getRGB(4, 4), "background border");
        assertNotEquals(0xFF000000, image.getRGB(14, 12), "text shadow");
    }

    @Test
    void customHudSettingsAndSwitch() throws Exception {
        Path run = StandInGame.runDirectory("{\"modules\":{\"FPS Counter\":{\"enabled\":true},\"Custom HUD\":{\"enabled\":true,\"settings\":"
                + "{\"Render Backgrounds\":false,\"Text Shadow\":false,\"Scale\":180,\"Red\":255,\"Green\":0,\"Blue\":0}}}}");
        String out = StandInGame.run(run, "join", "wait 1500", "notes", "screenshot " + run.resolve("hud.png"));
        BufferedImage image = ImageIO.read(run.resolve("hud.png").toFile());
        assertEquals(0xFFFF0000, image.getRGB(10, 20), "red text scaled 1.8");
        assertEquals(0xFF000000, image.getRGB(4, 4), "no background");
        assertEquals(0xFF000000, image.getRGB(19, 15), "no text shadow");
        assertTrue(out.contains("note text 9 10 FPS") && !out.contains("Ping"), out);
        assertFalse(StandInGame.play(StandInGame.enabling("FPS Counter"), "join", "wait 1500", "notes").contains("note text"));
    }
}
