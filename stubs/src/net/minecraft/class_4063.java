// Stand-in for Minecraft 1.21's CloudRenderMode: field_18162 turns clouds off.
package net.minecraft;

public enum class_4063 { field_18162, FAST, FANCY }
