// Stand-in for Minecraft 1.21's ItemStack: an item, a count and its wear.
package net.minecraft;

public class class_1799 {
    static final class_1799 EMPTY = new class_1799(null, 0, 0, 0);
    private final class_1792 item;
    private final int count, maxDamage, damage;

    /**
     * Max damage is stored as given, where the game takes it from the item's components.
     */
    class_1799(class_1792 item, int count, int maxDamage, int damage) {
        this.item = item; this.count = count; this.maxDamage = maxDamage; this.damage = damage;
    }

    public boolean method_7960() { return item == null || count <= 0; }
    public int method_7947() { return count; }
    public int method_7936() { return maxDamage; }
    public int method_7919() { return damage; }
    public class_2561 method_7964() { return class_2561.method_43470(item == null ? "Air" : item.name); }
    public boolean method_31574(class_1792 item) { return this.item == item; }
}
