/*
 * Checks the Reach widget that the HUD editor shows: it reads 0.00 until Better Target Tracking or
 * Reach Display records an eye-to-hit distance.
 */
package com.beldator.nots_client_5506686f;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ReachTest {
    @Test
    void reachDisplayOrBetterTargetTrackingRecordsTheEyeToHitDistanceThatTheReachWidgetShows() throws Exception {
        // Keys 1 and 2 toggle Better Target Tracking and Reach Display; the HUD editor shows the widget whatever its module.
        String[] notes = StandInGame.play("{\"modules\":{\"Custom HUD\":{\"enabled\":true},\"Better Target Tracking\":{\"key\":49},\"Reach Display\":{\"key\":50}}}",
                "join", "wait 1500", "spawn zombie 3 64 0.5", "look 2", "wait 200", "key H", "wait 100", "notes", "key ESCAPE",
                "key 1", "wait 200", "key H", "wait 100", "notes", "key ESCAPE",
                "key 1", "spawn zombie 6 64 0.5", "look 3", "key 2", "wait 200", "notes").split("> notes");
        // notes[0] is the text before the first notes command. With both modules off the widget
        // shows 0.00. With tracking on it shows 2.58 for the zombie at 3, and with tracking off
        // and Reach Display on it shows 5.54 for the zombie at 6.
        assertTrue(notes[1].contains("note text 9 230 Reach 0.00"), notes[1]);
        assertTrue(notes[2].contains("note text 9 230 Reach 2.58"), notes[2]);
        assertTrue(notes[3].contains("note text 9 230 Reach 5.54"), notes[3]);
    }
}
