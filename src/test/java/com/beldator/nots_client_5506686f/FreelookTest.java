/*
 * Checks Freelook end to end: while V is held, mouse moves turn only the camera, with pitch
 * clamped, and releasing V returns the camera to the player's own facing.
 */
package com.beldator.nots_client_5506686f;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** At mouse sensitivity 0.5 and Freelook Sensitivity 100 a move of 100 turns 15 degrees. */
class FreelookTest {
    @Test
    void holdingTheKeyTurnsOnlyTheCameraWithPitchClampedAndReleaseGivesThePlayerBack() throws Exception {
        String out = StandInGame.play(StandInGame.enabling("Freelook"), "join", "wait 1500", "move 100 0", "wait 200", "hold V", "wait 200",
                "move 400 -2000", "wait 200", "player", "move 0 4000", "wait 200", "player", "release V", "wait 200", "player", "move 100 0", "wait 200", "player");
        // Trace: move 100 before holding turns both player and camera to 15. While V is held, 400
        // adds 60 to the camera yaw (75), and -2000 would give a pitch of -300, clamped to -90.
        // Then 4000 clamps at 90. After release the camera is back at 15,0, and the next 100 turns
        // both to 30.
        for (String state : new String[] {"yaw=15.00 pitch=0.00 camera=75.00,-90.00", "yaw=15.00 pitch=0.00 camera=75.00,90.00",
                "yaw=15.00 pitch=0.00 camera=15.00,0.00", "yaw=30.00 pitch=0.00 camera=30.00,0.00"})
            assertTrue(out.contains(state), out);
    }
}
