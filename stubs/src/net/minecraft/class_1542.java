// Stand-in for Minecraft 1.21's ItemEntity.
package net.minecraft;

public class class_1542 extends class_1297 {
    class_1542(double x, double y, double z) { super("item", x, y, z, 0.25F); }
}
