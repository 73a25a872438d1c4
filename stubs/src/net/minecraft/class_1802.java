// Stand-in for Minecraft 1.21's Items: the shield, and the totem the host pops.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8255 = new class_1792("Shield");
    static final class_1792 TOTEM = new class_1792("Totem of Undying");
}
