// Stand-in for Minecraft 1.21's RenderTickCounter.
package net.minecraft;

/**
 * Minecraft's counter takes a flag for ignoring tick freezing; this one takes none.
 */
public interface class_9779 {
    float tickDelta();
}
