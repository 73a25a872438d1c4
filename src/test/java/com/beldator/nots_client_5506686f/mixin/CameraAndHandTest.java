/*
 * Plays one fixed script with the camera and hand modules off, then on. Splitting the output at ">
 * notes" leaves piece 0 for what comes before the first notes and one piece for each notes call
 * after it.
 */
package com.beldator.nots_client_5506686f.mixin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldator.nots_client_5506686f.StandInGame;
import org.junit.jupiter.api.Test;

class CameraAndHandTest {
    // Keys 1, 2 and 3 toggle No Animations, Reduced Animations and Animation Optimizer where the config binds them.
    private static final String[] COMMANDS = {"join", "wait 1500", "shield on", "hurt", "totem", "wait 50", "notes", "key RIGHT_SHIFT", "wait 50", "notes",
        "key ESCAPE", "shield off", "key 1", "key 2", "wait 50", "notes", "key 2", "key 3", "wait 50", "notes", "key 3", "wait 50", "notes"};

    @Test
    void withTheModulesOffTheGameTiltsFloatsTheTotemBobsDrawsTheHandAndBlurs() throws Exception {
        // Piece 1 follows shield, hurt and totem, piece 2 is taken after RIGHT_SHIFT, and pieces 3
        // to 5 follow the key toggles.
        String[] notes = StandInGame.play(StandInGame.enabling(), COMMANDS).split("> notes");
        for (String note : new String[] {"hurt tilt", "floating item Totem of Undying", "bob", "hand Shield"}) assertTrue(notes[1].contains("note " + note + "\n"), notes[1]);
        // Splitting on "note blur" gives two pieces only when there is exactly one blur note.
        assertTrue(notes[2].contains("note blur 5.0") && notes[2].split("note blur").length == 2, notes[2]);
    }

    @Test
    void theModulesStopHurtTiltTotemBobAndShieldHandAndBlurAtStrengthZero() throws Exception {
        // Keys 49, 50 and 51 are the GLFW codes for 1, 2 and 3; No Animations starts on and the
        // other two start off.
        String[] notes = StandInGame.play("{\"modules\":{\"No Hurt Camera\":{\"enabled\":true},\"No Totem Animation\":{\"enabled\":true},\"No Shield Overlay\":{\"enabled\":true},"
                + "\"No UI Blur\":{\"enabled\":true},\"No Animations\":{\"enabled\":true,\"key\":49},\"Reduced Animations\":{\"key\":50},\"Animation Optimizer\":{\"key\":51}}}",
                COMMANDS).split("> notes");
        for (String note : new String[] {"hurt tilt", "floating item", "bob", "hand"}) assertFalse(notes[1].contains("note " + note), notes[1]);
        assertTrue(notes[2].contains("note blur 0.0"), notes[2]);
        assertTrue(notes[3].contains("note hand Air"), "the hand is back once the shield is down: " + notes[3]);
        // Key 1 turned No Animations off and key 2 turned Reduced Animations on, so only Reduced
        // Animations can be hiding the bob here.
        assertFalse(notes[3].contains("note bob"), "Reduced Animations: " + notes[3]);
        assertFalse(notes[4].contains("note bob"), "Animation Optimizer: " + notes[4]);
        assertTrue(notes[5].contains("note bob"), notes[5]);
    }
}
