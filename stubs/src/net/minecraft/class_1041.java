// Stand-in for Minecraft 1.21's Window: its size, focus and the keys held on it.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
    final int width = 854, height = 480;
    final Set<Integer> heldKeys = new HashSet<>();
    boolean focused = true;

    /**
     * A fixed 1 here; the game's Window returns its GLFW window handle.
     */
    public long method_4490() { return 1L; }
}
