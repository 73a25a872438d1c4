// Stand-in for Fabric API's KeyBindingHelper: registered bindings join the game options when they are built.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> REGISTERED = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        REGISTERED.add(keyBinding);
        return keyBinding;
    }

    /**
     * Fabric API's KeyBindingHelper has no such method; this one returns the live list.
     */
    public static List<class_304> registered() { return REGISTERED; }
}
