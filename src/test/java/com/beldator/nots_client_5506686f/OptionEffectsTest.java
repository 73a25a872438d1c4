/*
 * Checks that modules overwrite the game's video options while they are active and hand back the
 * values the user had set. All changes are read from the printed "option" lines.
 */
package com.beldator.nots_client_5506686f;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/** Minimal particles print as field_18199, clouds off as field_18162. */
class OptionEffectsTest {
    @Test
    void modulesForceTheirOptionsAndTheUsersValuesComeBack() throws Exception {
        // GPU Optimization is on K and Dynamic Render Distance on J, limited to 3..20 chunks. The
        // user first sets particles, clouds and maxFps, and the two modules are turned on and then
        // off. Focus off makes the enabled Background FPS Limiter drop maxFps to 15, and L, its
        // key, is pressed afterwards.
        String out = StandInGame.play(("{'modules':{'GPU Optimization':{'key':75},'Background FPS Limiter':{'enabled':true,'key':76},"
                + "'Dynamic Render Distance':{'key':74,'settings':{'Minimum Chunks':3,'Maximum Chunks':20}}}}").replace('\'', '"'),
                "join", "wait 1500", "option particles DECREASED", "option clouds FAST", "option maxFps 90", "key K", "key J", "wait 200",
                "key K", "key J", "wait 200", "focus off", "wait 300", "key L", "wait 200");
        for (String line : new String[] {"entityShadows: true -> false", "particles: DECREASED -> field_18199", "clouds: FAST -> field_18162",
                "entityShadows: false -> true", "particles: field_18199 -> DECREASED", "clouds: field_18162 -> FAST", "maxFps: 90 -> 15", "maxFps: 15 -> 90"})
            assertTrue(out.contains("option " + line), out);
        // The render distance goes from 12 to whichever bound the module picks, and the pattern
        // requires the return to 12 to come after that change.
        assertTrue(Pattern.compile("option viewDistance: 12 -> (3|20)\\R(?s).*option viewDistance: (3|20) -> 12").matcher(out).find(), out);
    }

    @Test
    void eachShadowParticleAndWeatherModuleForcesItsOption() throws Exception {
        // Each row is a set of modules enabled together, and each set must force shadows off,
        // minimal particles and clouds off from the defaults.
        for (String[] modules : new String[][] {{"No Shadows", "Reduced Particles", "No Weather"}, {"Shadow Optimizer", "Particle Optimizer", "Weather Optimizer"}}) {
            String out = StandInGame.play(StandInGame.enabling(modules), "wait 300");
            for (String line : new String[] {"entityShadows: true -> false", "particles: ALL -> field_18199", "clouds: FANCY -> field_18162"})
                assertTrue(out.contains("option " + line), out);
        }
    }
}
