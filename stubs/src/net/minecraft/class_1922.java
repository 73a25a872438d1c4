// Stand-in for Minecraft 1.21's BlockView.
package net.minecraft;

/**
 * Declares nothing here; the game's BlockView declares block state, fluid state and block entity
 * lookups.
 */
public interface class_1922 {
}
