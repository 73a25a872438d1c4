// Stand-in for Minecraft 1.21's StatusEffectInstance.
package net.minecraft;

/**
 * Holds nothing here; the game's StatusEffectInstance carries an effect, a duration and an
 * amplifier.
 */
public class class_1293 {
}
