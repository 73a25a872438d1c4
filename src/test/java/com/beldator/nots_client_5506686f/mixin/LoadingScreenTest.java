/*
 * Joins a world with and without Loading Screen, takes notes 300 ms in, and checks whether the
 * overlay or the level loading text was drawn at that point.
 */
package com.beldator.nots_client_5506686f.mixin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldator.nots_client_5506686f.StandInGame;
import org.junit.jupiter.api.Test;

class LoadingScreenTest {
    @Test
    void loadingScreenDrawsTheOverlayInsteadOfTheLevelLoadingScreenWhileAWorldLoads() throws Exception {
        String on = StandInGame.play(StandInGame.enabling("Loading Screen"), "join", "wait 300", "notes", "wait 1500");
        // The overlay's two lines must be adjacent notes, with the title first.
        assertTrue(on.contains("note text 391 206 N0T'S CLIENT\nnote text 343 230 Initializing N0T'S Client..."), on);
        assertFalse(on.contains("Loading terrain"), on);
        String off = StandInGame.play(StandInGame.enabling(), "join", "wait 300", "notes", "wait 1500");
        assertTrue(off.contains("note text 373 240 Loading terrain...") && !off.contains("N0T'S CLIENT"), off);
    }
}
