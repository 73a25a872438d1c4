// Stand-in for Minecraft 1.21's Item.
package net.minecraft;

public class class_1792 {
    final String name;

    class_1792(String name) { this.name = name; }
}
