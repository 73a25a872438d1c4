/*
 * Checks module key bindings by pressing keys in a launched game. The game prints each option
 * change as "option name: old -> new", and count tallies those lines.
 */
package com.beldator.nots_client_5506686f;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class ModuleKeysTest {
    /**
     * The line is used as a regex. Limit -1 keeps trailing empty pieces, so pieces minus one
     * equals the number of matches even when the output ends with the line.
     */
    static int count(String out, String line) { return out.split(line, -1).length - 1; }

    @Test
    void aBoundKeyTogglesEachOfItsModulesOncePerPressHeldOrNotAndSavesIt() throws Exception {
        // Both modules are bound to 75, which the commands press as K. With Autosave Off, the
        // enabled flag found in the file at the end must have been written when the key toggled
        // it.
        Path run = StandInGame.runDirectory("{'modules':{'No Shadows':{'key':75},'No Weather':{'key':75},'Config Manager':{'settings':{'Autosave':'Off'}}}}".replace('\'', '"'));
        String out = StandInGame.run(run, "join", "wait 1500", "hold K", "wait 500", "release K", "wait 100", "key K", "wait 100", "key K", "wait 100");
        // Holding K for 500 ms counts as one press, and two taps follow: three toggles, so shadows
        // go off, on and off, giving two true -> false lines and one false -> true.
        assertEquals(2, count(out, "option entityShadows: true -> false"), out);
        assertEquals(1, count(out, "option entityShadows: false -> true"), out);
        assertEquals(2, count(out, "option clouds: FANCY -> field_18162"), "a second module on the same key toggles too: " + out);
        assertTrue(Files.readString(run.resolve("config/nots-client/config.json")).matches("(?s).*\"No Shadows\": \\{\\s*\"enabled\": true.*"));
    }

    @Test
    void aKeyDoesNotToggleWhileAScreenIsOpenNorWhenItIsTheInventoryKey() throws Exception {
        // RIGHT_SHIFT opens a screen, so holding K there toggles nothing. After ESCAPE, E is bound
        // to No Weather but is the inventory key, so it toggles nothing either. The final K makes
        // the only shadow change.
        String out = StandInGame.play("{'modules':{'No Shadows':{'key':75},'No Weather':{'key':69}}}".replace('\'', '"'), "join", "wait 1500",
                "key RIGHT_SHIFT", "hold K", "wait 300", "release K", "key ESCAPE", "hold E", "wait 300", "release E", "key K", "wait 100");
        assertFalse(out.contains("option clouds"), out);
        assertEquals(1, count(out, "option entityShadows"), out);
    }
}
