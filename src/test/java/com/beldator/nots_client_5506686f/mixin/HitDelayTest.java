/*
 * Checks that an attack clicked right after a screen closes lands only while Hit Delay Fix or Fast
 * Inventory is on.
 */
package com.beldator.nots_client_5506686f.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldator.nots_client_5506686f.StandInGame;
import java.util.List;
import org.junit.jupiter.api.Test;

class HitDelayTest {
    @Test
    void hitDelayFixOrFastInventoryLetsAnAttackRightAfterAScreenClosesLand() throws Exception {
        // Fast Inventory on, then off (key 2), then Hit Delay Fix on (key 1); each time a screen opens and closes before the click.
        String[] attack = {"key H", "wait 100", "key ESCAPE", "click 400 240", "wait 150"};
        String out = StandInGame.play("{\"modules\":{\"Hit Delay Fix\":{\"key\":49},\"Fast Inventory\":{\"enabled\":true,\"key\":50}}}",
                "join", "wait 1500", String.join("\n", attack), "key 2", String.join("\n", attack), "key 1", String.join("\n", attack));
        // Only the text before a colon is compared, and the three results must come in the order
        // of the three attack runs.
        assertEquals(List.of("attack landed", "attack blocked", "attack landed"), out.lines().filter(line -> line.startsWith("attack")).map(line -> line.replaceAll(":.*", "")).toList(), out);
    }
}
