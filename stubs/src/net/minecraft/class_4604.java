// Stand-in for Minecraft 1.21's Frustum: every entity counts as inside it.
package net.minecraft;

public class class_4604 {
}
