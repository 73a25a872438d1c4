// Stand-in for Minecraft 1.21's DimensionType: only its ambient light.
package net.minecraft;

public class class_2874 {
    final float ambientLight;

    class_2874(float ambientLight) { this.ambientLight = ambientLight; }
}
