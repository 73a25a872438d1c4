// Stand-in for Minecraft 1.21's ArmorStandEntity.
package net.minecraft;

public class class_1531 extends class_1309 {
    class_1531(double x, double y, double z) { super("armor_stand", x, y, z, 1.975F); }
}
