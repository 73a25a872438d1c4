// Stand-in for Minecraft 1.21's Particle.
package net.minecraft;

public class class_703 {
}
