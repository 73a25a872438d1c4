// Stand-in for Minecraft 1.21's AbstractClientPlayerEntity.
package net.minecraft;

public class class_742 extends class_1657 {
    class_742(String name, double x, double y, double z) { super(name, x, y, z); }
}
