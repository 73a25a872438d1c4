// Stand-in for Minecraft 1.21's OtherClientPlayerEntity.
package net.minecraft;

public class class_745 extends class_742 {
    class_745(String name, double x, double y, double z) { super(name, x, y, z); }
}
