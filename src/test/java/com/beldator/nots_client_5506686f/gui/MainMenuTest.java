/*
 * Checks that Custom Main Menu replaces the title screen, which never appears as class_442, and
 * draws its title and version text with no background over the title. Each button must open its
 * screen, and the last one quits the game.
 */
package com.beldator.nots_client_5506686f.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldator.nots_client_5506686f.StandInGame;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class MainMenuTest {
    @Test
    void customMainMenuReplacesTheTitleScreenAndEachButtonOpensItsScreen() throws Exception {
        Path shot = Path.of(System.getProperty("java.io.tmpdir"), "main-menu.png");
        // The clicks at x 400 run down the button column 28 apart, and 800 16 hits the top-right
        // button. ESCAPE returns to the menu after each. The final click quits, so the options
        // command after it is never echoed.
        String out = StandInGame.play(StandInGame.enabling("Custom Main Menu"), "wait 200", "notes", "screenshot " + shot, "click 400 247", "key ESCAPE", "click 400 275", "key ESCAPE",
                "click 400 303", "key ESCAPE", "click 800 16", "key ESCAPE", "click 400 331", "options");
        assertFalse(out.contains("screen class_442"), out);
        assertTrue(out.contains("note text 391 118 N0T'S Client") && out.contains("note text 8 462 Fabric 1.21 | 1.21"), out);
        // The pixel at 392,119 lies just inside the title drawn at 391 118 and must hold the exact
        // title colour; anything drawn over the title would change it.
        assertEquals(0xFFE9D7FF, ImageIO.read(shot.toFile()).getRGB(392, 119), "no background is drawn over the title");
        for (String screen : new String[] {"class_526", "class_500", "class_429", "NotsClickGui"}) assertTrue(out.contains("screen " + screen), screen);
        assertFalse(out.contains("> options"), "Quit stops the game");
    }
}
