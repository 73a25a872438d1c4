// Stand-in for Minecraft 1.21's EntityAttachments: the name tag sits above the entity's head.
package net.minecraft;

/**
 * The point ignores type, index and yaw and is always the same offset, unlike Minecraft, which
 * turns each type's point by yaw.
 */
public class class_9066 {
    private final float nameTagY;

    class_9066(float nameTagY) { this.nameTagY = nameTagY; }

    public class_243 method_55675(class_9064 type, int index, float yaw) { return new class_243(0, nameTagY, 0); }
}
