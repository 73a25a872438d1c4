// Stand-in for Minecraft 1.21's Vec3i.
package net.minecraft;

public class class_2382 {
    private final int x, y, z;

    class_2382(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }

    /**
     * Prints a bare "x y z", unlike Minecraft's labelled x=, y=, z= form.
     */
    @Override public String toString() { return x + " " + y + " " + z; }
}
