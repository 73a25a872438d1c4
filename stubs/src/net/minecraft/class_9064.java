// Stand-in for Minecraft 1.21's EntityAttachmentType.
package net.minecraft;

/**
 * Minecraft's enum has more constants than this single one.
 */
public enum class_9064 { field_47745 }
