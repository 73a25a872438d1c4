// Stand-in for Minecraft 1.21's ClientPlayNetworkHandler: the player list.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_634 {
    final Map<UUID, class_640> players = new HashMap<>();

    public class_640 method_2871(UUID uuid) { return players.get(uuid); }
}
