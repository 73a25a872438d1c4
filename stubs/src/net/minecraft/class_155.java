// Stand-in for Minecraft 1.21's SharedConstants.
package net.minecraft;

public final class class_155 {
    public static class_6489 method_16673() { return () -> "1.21"; }
}
