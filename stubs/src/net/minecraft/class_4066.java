// Stand-in for Minecraft 1.21's ParticlesMode: field_18199 is minimal.
package net.minecraft;

public enum class_4066 { ALL, DECREASED, field_18199 }
