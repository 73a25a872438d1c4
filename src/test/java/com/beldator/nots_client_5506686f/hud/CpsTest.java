package com.beldator.nots_client_5506686f.hud;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldator.nots_client_5506686f.StandInGame;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class CpsTest {
    /** Two rounds over a second apart, as a round's count may be cleared by the one-second window just before it is drawn. */
    @Test
    void clicksInGameCountAndClicksOnAScreenDoNot() throws Exception {
        List<String> commands = new ArrayList<>(List.of("join", "wait 1500"));
        // Each round clicks once plainly and once with a trailing 1 between RIGHT_SHIFT and
        // ESCAPE, then twice plainly and once with a trailing 1 after it; counting the screen
        // clicks too would show 3 | 2 instead of 2 | 1.
        for (int round = 0; round < 2; round++)
            commands.addAll(List.of("key RIGHT_SHIFT", "click 1 1", "click 1 1 1", "key ESCAPE", "click 100 100", "click 100 100", "click 100 100 1", "wait 20", "notes", "wait 1100"));
        String out = StandInGame.play(StandInGame.enabling("Custom HUD", "CPS Counter"), commands.toArray(String[]::new));
        assertTrue(out.contains("CPS 2 | 1"), out);
        assertFalse(out.contains("CPS 3 | 2"), out);
    }
}
