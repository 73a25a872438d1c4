// Stand-in for Minecraft 1.21's Direction: the horizontal ones, in yaw order.
package net.minecraft;

import java.util.Locale;

public enum class_2350 implements class_3542 {
    /**
     * Only the four horizontal directions, in yaw order, so values() and the ordinals differ from
     * the game's six-value Direction.
     */
    SOUTH, WEST, NORTH, EAST;

    @Override public String method_15434() { return name().toLowerCase(Locale.ROOT); }
}
