/*
 * Checks two performance modules through the option change lines they print: Background FPS
 * Limiter across a focus change, and Auto Lag Detection with and without Automatic Performance
 * Mode.
 */
package com.beldator.nots_client_5506686f.perf;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldator.nots_client_5506686f.StandInGame;
import org.junit.jupiter.api.Test;

class PerformanceWatchTest {
    @Test
    void losingFocusSetsBackgroundAndRegainingItClearsIt() throws Exception {
        String out = StandInGame.play(StandInGame.enabling("Background FPS Limiter"), "wait 300", "focus off", "wait 300", "focus on", "wait 300");
        // The limit drops from 120 to 15 when focus is lost, and the restore to 120 must come
        // after the focus on command.
        assertTrue(out.matches("(?s).*option maxFps: 120 -> 15\n.*> focus on.*option maxFps: 15 -> 120\n.*"), out);
    }

    /** At 10 FPS every frame and every tick take over the default Lag Frame Ms of 45, whichever the mod measures. */
    @Test
    void autoLagDetectionAppliesThePerformancePresetOnlyWithAutomaticPerformanceMode() throws Exception {
        String lagging = StandInGame.play(StandInGame.enabling("Auto Lag Detection", "Automatic Performance Mode"), "option maxFps 10", "wait 4000");
        assertTrue(lagging.contains("option particles: ALL -> field_18199"), lagging);
        String alone = StandInGame.play(StandInGame.enabling("Auto Lag Detection"), "option maxFps 10", "wait 4000");
        // Without Automatic Performance Mode, the same lag changes no particles option.
        assertFalse(alone.contains("option particles"), alone);
    }
}
