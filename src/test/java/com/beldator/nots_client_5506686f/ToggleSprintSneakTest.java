/*
 * Checks the sprint and sneak toggles through the player states printed by the player command.
 */
package com.beldator.nots_client_5506686f;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ToggleSprintSneakTest {
    @Test
    void toggleSprintSprintsWhileForwardIsHeldAndToggleSneakHoldsSneakUntilItGoesOff() throws Exception {
        // Toggle Sneak is on from the start, so the first state sneaks without sprinting. Holding
        // W adds sprint. Releasing W and pressing K, bound to Toggle Sneak, leaves neither.
        String out = StandInGame.play("{'modules':{'Toggle Sprint':{'enabled':true},'Toggle Sneak':{'enabled':true,'key':75}}}".replace('\'', '"'),
                "join", "wait 1500", "player", "hold W", "wait 200", "player", "release W", "key K", "wait 200", "player");
        assertTrue(out.contains("sprinting=false sneaking=true"), out);
        assertTrue(out.contains("sprinting=true sneaking=true"), out);
        assertTrue(out.contains("sprinting=false sneaking=false"), out);
    }

    @Test
    void withOnlyForwardOffToggleSprintSprintsWithoutForward() throws Exception {
        // With Only Forward off, sprint holds with no movement key pressed.
        String out = StandInGame.play("{'modules':{'Toggle Sprint':{'enabled':true,'settings':{'Only Forward':false}}}}".replace('\'', '"'), "join", "wait 1500", "player");
        assertTrue(out.contains("sprinting=true"), out);
    }
}
