// Stand-in for Minecraft 1.21's LivingEntity (also the host's plain mob): health, armor, items and turning.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_1309 extends class_1297 {
    public float field_6220;
    public float field_6259;
    float bodyYaw, headYaw, health = 20.0F;
    int armor, hurtTime;
    final List<class_1799> armorItems = new ArrayList<>();
    final Collection<class_1293> statusEffects = new ArrayList<>();
    class_1799 mainHand = class_1799.EMPTY, activeItem = class_1799.EMPTY;

    class_1309(String type, double x, double y, double z, float height) { super(type, x, y, z, height); }

    @Override public void method_5636(float bodyYaw) { this.bodyYaw = bodyYaw; }
    @Override public void method_5847(float headYaw) { this.headYaw = headYaw; }
    public float method_6032() { return health; }
    /**
     * Armor is a plain field set by the host, where the game reads it from the entity's armor
     * attribute.
     */
    public int method_6096() { return armor; }
    public Iterable<class_1799> method_5661() { return armorItems; }
    public Collection<class_1293> method_6026() { return statusEffects; }
    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6030() { return activeItem; }
    public boolean method_6115() { return !activeItem.method_7960(); }
}
