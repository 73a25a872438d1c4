/*
 * Checks that Dynamic Render Distance sets the view distance to Maximum Chunks before maxFps is
 * capped and to Minimum Chunks once it is held at 10.
 */
package com.beldator.nots_client_5506686f.perf;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldator.nots_client_5506686f.StandInGame;
import org.junit.jupiter.api.Test;

class DynamicRenderDistanceTest {
    @Test
    void aFastFrameRatePicksMaximumChunksAndASlowOneMinimumChunks() throws Exception {
        String out = StandInGame.play("{\"modules\":{\"Dynamic Render Distance\":{\"enabled\":true,\"settings\":{\"Minimum Chunks\":5,\"Maximum Chunks\":20}}}}",
                "join", "wait 3000", "options", "option maxFps 10", "wait 4000", "options");
        String[] runs = out.split("> option maxFps 10");
        // The trailing space keeps 20 from matching a longer number that starts with 20.
        assertTrue(runs[0].contains("options viewDistance=20 "), out);
        assertTrue(runs[1].contains("options viewDistance=5 "), out);
    }
}
