// Stand-in for Minecraft 1.21's GameVersion.
package net.minecraft;

public interface class_6489 {
    String method_48019();
}
