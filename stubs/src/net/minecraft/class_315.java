// Stand-in for Minecraft 1.21's GameOptions: the key bindings (the mods' ones joined in) and the options the mod reads.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class class_315 {
    public final class_304 field_1894 = key("key.forward", 87);
    public final class_304 field_1913 = key("key.left", 65);
    public final class_304 field_1881 = key("key.back", 83);
    public final class_304 field_1849 = key("key.right", 68);
    public final class_304 field_1832 = key("key.sneak", 340);
    /**
     * This key and the perspective key below go into the movement category in this stub, unlike
     * Minecraft, which files them under the inventory and misc categories.
     */
    public final class_304 field_1822 = key("key.inventory", 69);
    final class_304 perspectiveKey = key("key.togglePerspective", 294);
    final class_304 attackKey = new class_304("key.attack", class_3675.class_307.MOUSE, 0, "key.categories.gameplay");
    final class_304 useKey = new class_304("key.use", class_3675.class_307.MOUSE, 1, "key.categories.gameplay");
    /**
     * Only these nine keys and those from KeyBindingHelper.registered() are listed, unlike
     * Minecraft, whose list holds every vanilla binding.
     */
    final List<class_304> allKeys = new ArrayList<>(List.of(field_1894, field_1913, field_1881, field_1849, field_1832, field_1822, perspectiveKey, attackKey, useKey));
    public boolean field_1842;
    class_5498 perspective = class_5498.FIRST_PERSON;
    private final class_7172<Integer> viewDistance = new class_7172<>("viewDistance", 12);
    private final class_7172<Integer> maxFps = new class_7172<>("maxFps", 120);
    private final class_7172<class_4066> particles = new class_7172<>("particles", class_4066.ALL);
    private final class_7172<class_4063> clouds = new class_7172<>("clouds", class_4063.FANCY);
    private final class_7172<Double> mouseSensitivity = new class_7172<>("mouseSensitivity", 0.5);
    private final class_7172<Boolean> invertYMouse = new class_7172<>("invertYMouse", false);
    final List<class_7172<?>> all = List.of(viewDistance, maxFps, particles, clouds, mouseSensitivity, invertYMouse);

    class_315() { allKeys.addAll(KeyBindingHelper.registered()); }

    private static class_304 key(String name, int code) { return new class_304(name, class_3675.class_307.field_1668, code, "key.categories.movement"); }

    public class_7172<Integer> method_42503() { return viewDistance; }
    public class_7172<Integer> method_42524() { return maxFps; }
    public class_7172<class_4066> method_42475() { return particles; }
    public class_7172<class_4063> method_42528() { return clouds; }
    public class_7172<Double> method_42495() { return mouseSensitivity; }
    public class_7172<Boolean> method_42438() { return invertYMouse; }
    public class_5498 method_31044() { return perspective; }
    /** The text background is for chat only by default, so other text gets the fallback. */
    public float method_19343(float fallback) { return fallback; }
}
