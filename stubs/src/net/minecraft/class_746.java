// Stand-in for Minecraft 1.21's ClientPlayerEntity: the local player, who stops sprinting without forward held.
package net.minecraft;

public class class_746 extends class_742 {
    class_746(String name, double x, double y, double z) { super(name, x, y, z); }

    void tick(class_315 options) {
        baseTick();
        if (!options.field_1894.method_1434()) method_5728(false);
        if (hurtTime > 0) hurtTime--;
    }
}
