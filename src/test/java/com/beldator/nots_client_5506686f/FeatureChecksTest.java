/*
 * Checks the rendering features end to end. Each test launches the game through StandInGame with a
 * JSON module config, types commands into it and asserts on the printed output or on a screenshot.
 * The "note" lines the game prints record what a frame drew, and the assertions search for them.
 * inWorld puts join and a 1500 ms wait before the test's own commands, so every feature runs in a
 * loaded world.
 */
package com.beldator.nots_client_5506686f;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class FeatureChecksTest {
    /**
     * Wraps the entries as {"modules":{...}}, so callers pass only the comma-separated module
     * entries; an empty string gives a config with no modules.
     */
    private static String inWorld(String modules, String... commands) throws Exception {
        // The two extra slots hold join and the wait, and the caller's commands are copied after
        // them in order.
        String[] all = new String[commands.length + 2];
        all[0] = "join";
        all[1] = "wait 1500";
        System.arraycopy(commands, 0, all, 2, commands.length);
        return StandInGame.play("{\"modules\":{" + modules + "}}", all);
    }

    @Test
    void entityCullingMatchesTheFirstTypeInSquaredBlocksAndCullsFarEntitiesInTheBackground() throws Exception {
        // Entities are numbered in spawn order from #2: the item, the frame at 5, the frame at 10
        // and the zombie. With Frame Distance 8 only the frame at 10 is dropped while the window
        // is focused. After focus off, the zombie at 60 disappears while the item at the same spot
        // stays.
        String out = inWorld("\"Entity Culling\":{\"enabled\":true},\"Item Frame Optimizer\":{\"enabled\":true,\"settings\":{\"Frame Distance\":8}},\"Background CPU Saver\":{\"enabled\":true}",
                "spawn item 60 64 0", "spawn frame 5 64 0", "spawn frame 10 64 0", "spawn zombie 60 64 0", "wait 200", "notes", "focus off", "wait 300", "notes");
        // The output echoes each command after "> ", so splitting on the echoed focus off
        // separates the notes taken before losing focus from those taken after.
        String[] frames = out.split("> focus off");
        assertTrue(frames[0].contains("note entity #2 item") && frames[0].contains("note entity #3 item_frame") && frames[0].contains("note entity #5 zombie"), out);
        assertFalse(frames[0].contains("note entity #4"), out);
        assertTrue(frames[1].contains("note entity #2 item"), out);
        assertFalse(frames[1].contains("note entity #5"), out);

        // With No Render, a zombie (#2) and a player named Steve (#3) are spawned, and only the
        // player is still drawn.
        out = inWorld("\"No Render\":{\"enabled\":true}", "spawn zombie 3 64 0", "spawn player 3 64 2 name=Steve", "wait 200", "notes");
        assertTrue(out.contains("note entity #3 Steve"), out);
        assertFalse(out.contains("note entity #2"), out);
    }

    @Test
    void blockEntityCullingSkipsBlockEntitiesPastTileDistance() throws Exception {
        // With Tile Distance 8, the chest 5 blocks away is drawn and the one 20 away is not. The
        // notes print block coordinates, not the centres used for culling.
        String out = inWorld("\"Block Entity Culling\":{\"enabled\":true,\"settings\":{\"Tile Distance\":8}}", "block chest 5 64 0", "block chest 20 64 0", "wait 200", "notes");
        assertTrue(out.contains("note block entity chest at 5 64 0"), out);
        assertFalse(out.contains("note block entity chest at 20 64 0"), out);
    }

    @Test
    void particlesAreDroppedByNoParticlesAndByTheParticlePercent() throws Exception {
        // No Particles alone drops all 20.
        assertTrue(StandInGame.play(StandInGame.enabling("No Particles"), "particles 20").contains("particles added 0 of 20"));
        // Reduced Particles is enabled and the Particle Optimizer's Particle Percent is varied: 0
        // keeps none and 100 keeps all.
        String reduced = "{\"modules\":{\"Reduced Particles\":{\"enabled\":true},\"Particle Optimizer\":{\"settings\":{\"Particle Percent\":%d}}}}";
        assertTrue(StandInGame.play(String.format(reduced, 0), "particles 20").contains("particles added 0 of 20"));
        assertTrue(StandInGame.play(String.format(reduced, 100), "particles 20").contains("particles added 20 of 20"));
        // At 10 percent of a million, the kept count is pulled out of the output by a regex and
        // must fall within 30000 of 100000, so the drop is proportional rather than exact.
        String tenth = StandInGame.play(String.format(reduced, 10), "particles 1000000");
        assertEquals(100000, Integer.parseInt(tenth.replaceAll("(?s).*particles added (\\d+) of.*", "$1")), 30000, tenth);
    }

    @Test
    void betterCrosshairDrawsItsStyleInPlaceOfTheGames() throws Exception {
        // Centre 427,240 with Size 3, Gap 3 and Thickness 1: the dot fills the centre, the lower arm
        // runs 243..245 below it, the left one 421..423 beside it.
        String[] styles = {"Dot", "T", "Minimal", "Cross"};
        // Rows follow the styles, and the columns are the centre, the lower arm and the left arm.
        // Only Dot lights the centre, and T draws the left arm but no lower arm.
        boolean[][] expected = {{true, false, false}, {false, false, true}, {false, true, true}, {false, true, true}};
        for (int i = 0; i < styles.length; i++) {
            // Each style gets its own screenshot file in the temp directory, so one iteration
            // never reads another's image.
            Path shot = Path.of(System.getProperty("java.io.tmpdir"), "crosshair-" + styles[i] + ".png");
            String out = inWorld("\"Better Crosshair\":{\"enabled\":true,\"settings\":{\"Style\":\"" + styles[i] + "\"}}", "wait 200", "notes", "screenshot " + shot);
            // A "note crosshair" line would come from the game's own crosshair, so its absence
            // shows that the custom one took its place.
            assertFalse(out.contains("note crosshair"), out);
            BufferedImage image = ImageIO.read(shot.toFile());
            // The probes at 427,244 and 422,240 fall inside the arm ranges 243..245 and 421..423
            // given above.
            boolean[] drawn = {lit(image, 427, 240), lit(image, 427, 244), lit(image, 422, 240)};
            for (int part = 0; part < 3; part++) assertEquals(expected[i][part], drawn[part], styles[i] + " part " + part);
        }
    }

    /**
     * Alpha is masked off, so a pixel counts as lit when any colour channel is non-zero.
     */
    private static boolean lit(BufferedImage image, int x, int y) { return (image.getRGB(x, y) & 0xFFFFFF) != 0; }

    @Test
    void fullBrightLiftsTheLightmapToItsStrengthWithAFloorOfAQuarter() throws Exception {
        // With no modules the note shows 0.00 and with Strength 60 it shows 0.60. Strength 10
        // gives 0.25 rather than 0.10, so a quarter is the lowest that FullBright lifts brightness
        // to.
        assertTrue(inWorld("", "wait 200", "notes").contains("note brightness 0.00"));
        assertTrue(inWorld("\"FullBright\":{\"enabled\":true,\"settings\":{\"Strength\":60}}", "wait 200", "notes").contains("note brightness 0.60"));
        assertTrue(inWorld("\"FullBright\":{\"enabled\":true,\"settings\":{\"Strength\":10}}", "wait 200", "notes").contains("note brightness 0.25"));
    }
}
