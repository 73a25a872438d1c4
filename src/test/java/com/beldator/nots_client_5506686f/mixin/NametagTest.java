/*
 * Checks the player labels drawn by Premium Nametag Crowns and Own Nametag through label notes,
 * which give the text layer, shadow, background color, scale and the formatted text.
 */
package com.beldator.nots_client_5506686f.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldator.nots_client_5506686f.StandInGame;
import org.junit.jupiter.api.Test;

class NametagTest {
    /**
     * Shared tail of a label note at the default settings; the crown note differs from it only by
     * its 00000000 background.
     */
    private static final String NEAR = "field_33993 shadow=true background=59000000 scale=0.0188 ";

    @Test
    void crownsDrawPlayerLabelsTheirOwnWayAndOwnNametagPrefixesTheLocalPlayerInThirdPerson() throws Exception {
        String out = StandInGame.play(StandInGame.enabling("Premium Nametag Crowns", "Own Nametag"), "join", "wait 1500",
                "spawn player 5 64 0.5 name=Alex health=15 held=diamond_sword ping=30", "spawn player 70 64 0.5 name=Far", "wait 200", "notes",
                "key F5", "wait 200", "notes");
        // The crown comes in its own note just before the label, which lists name, health, ping,
        // distance and held item, each led by a § color code.
        assertTrue(out.contains("note label field_33993 shadow=true background=00000000 scale=0.0188 ♛\nnote label " + NEAR + "§fAlex§c 15❤§7 30ms§b 5m§e diamond_sword\n"), out);
        // After F5 the local player's own label appears, with the [N0T] prefix in §b.
        assertTrue(out.contains(NEAR + "§b[N0T] §fPlayer§c 20❤§7 0ms\n"), out);
        assertFalse(out.contains("§fFar"), "no label past 64 blocks");
    }

    @Test
    void crownOnlyForListedNamesWhenAllPlayersIsOffAndTheLabelSettingsApply() throws Exception {
        String out = StandInGame.play("{\"modules\":{\"Premium Nametag Crowns\":{\"enabled\":true,\"settings\":{\"All Players\":false,\"Player Names\":\" ALEX , \","
                + "\"Through Walls\":true,\"Background Toggle\":false,\"Shadow Toggle\":false,\"Scale\":200}}}}",
                "join", "wait 1500", "spawn player 5 64 0.5 name=Alex", "spawn player -4 64 0.5 name=Bob", "wait 200", "notes");
        String alex = "shadow=false background=00000000 scale=0.0375 ♛\n", label = "shadow=false background=00000000 scale=0.0375 §f";
        // With Through Walls on, both field_33994 and field_33993 get a copy, and Scale 200 gives
        // 0.0375; the listed " ALEX " still matches Alex despite its case and spaces.
        assertTrue(out.contains("field_33994 " + alex + "note label field_33994 " + label + "Alex§c 20❤§b 5m\nnote label field_33993 " + alex), out);
        assertTrue(out.contains("field_33994 " + label + "Bob§c 20❤§b 5m\nnote label field_33993 " + label + "Bob"), out);
        // Two crowns, one for each copy of Alex's label; Bob gets none.
        assertEquals(2, out.split("♛").length - 1, out);
    }

    @Test
    void ownNametagForcesTheLocalPlayersTagWithCrownsOff() throws Exception {
        String out = StandInGame.play("{\"modules\":{\"Own Nametag\":{\"enabled\":true,\"settings\":{\"Name Color\":\"Gold\"}}}}",
                "join", "wait 1500", "key F5", "wait 200", "notes");
        // Name Color Gold turns the prefix to §6, and the label ends right after the name.
        assertTrue(out.contains("note label " + NEAR + "§6[N0T] §fPlayer\n"), out);
    }
}
