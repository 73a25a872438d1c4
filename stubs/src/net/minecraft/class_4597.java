// Stand-in for Minecraft 1.21's VertexConsumerProvider: nothing is drawn into the world here.
package net.minecraft;

/**
 * Lacks the getBuffer method that Minecraft's has.
 */
public interface class_4597 {
}
