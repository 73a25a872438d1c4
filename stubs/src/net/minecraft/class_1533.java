// Stand-in for Minecraft 1.21's ItemFrameEntity.
package net.minecraft;

public class class_1533 extends class_1297 {
    class_1533(double x, double y, double z) { super("item_frame", x, y, z, 0.5F); }
}
