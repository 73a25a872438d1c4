/*
 * Turns three weather-related modules on one at a time by key and checks that no weather note
 * appears while any one of them is on.
 */
package com.beldator.nots_client_5506686f.mixin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldator.nots_client_5506686f.StandInGame;
import org.junit.jupiter.api.Test;

class WeatherTest {
    @Test
    void noWeatherWeatherOptimizerOrGpuOptimizationSkipWeatherRendering() throws Exception {
        // No Weather on, then off (key 1), then Weather Optimizer alone (key 2), then GPU Optimization alone (key 3).
        String[] notes = StandInGame.play("{\"modules\":{\"No Weather\":{\"enabled\":true,\"key\":49},\"Weather Optimizer\":{\"key\":50},\"GPU Optimization\":{\"key\":51}}}",
                "join", "wait 1500", "wait 100", "notes", "key 1", "wait 100", "notes", "key 2", "wait 100", "notes", "key 2", "key 3", "wait 100", "notes").split("> notes");
        // Keys 49 to 51 are the GLFW codes for 1 to 3. Piece 0 holds the output before the first
        // notes, and pieces 1 to 4 are the four states in order.
        assertFalse(notes[1].contains("note weather"), notes[1]);
        assertTrue(notes[2].contains("note weather"), notes[2]);
        assertFalse(notes[3].contains("note weather"), notes[3]);
        assertFalse(notes[4].contains("note weather"), notes[4]);
    }
}
