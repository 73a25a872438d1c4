/*
 * Checks ModuleManager.applyPreset. First every setting is moved off its value and each
 * Performance or Render module is set the wrong way. The preset must then turn on exactly the
 * expected modules and put the range sliders of those two categories at a fixed fraction of their
 * range. Every other value must stay as it was.
 */
package com.beldator.nots_client_5506686f.module;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import org.junit.jupiter.api.Test;

class ModuleManagerTest {
    /**
     * The modules that Balanced, and also a null or unknown preset, leave on.
     */
    static final Set<String> BALANCED = Set.of("Entity Culling", "Block Entity Culling", "Dynamic Render Distance", "Particle Optimizer", "Memory Optimizer", "Background FPS Limiter");

    @Test
    void eachPresetSwitchesAndRetunesOnlyPerformanceAndRenderModules() {
        check("Quality", 1.0, m -> m.name.equals("FullBright") || m.name.equals("Frustum Culling"));
        check("Balanced", 0.55, m -> BALANCED.contains(m.name));
        check("Performance", 0.35, m -> m.category == Category.PERFORMANCE || m.name.startsWith("No ") || m.name.startsWith("Reduced "));
        check("Potato", 0.0, m -> true);
    }

    @Test
    void nullAndUnknownPresetsBehaveAsBalanced() {
        check(null, 0.55, m -> BALANCED.contains(m.name));
        check("Ultra", 0.55, m -> BALANCED.contains(m.name));
    }

    private static void check(String preset, double fraction, Predicate<ClientModule> on) {
        ModuleManager modules = new ModuleManager();
        // Keyed by identity, so each Setting object keeps its own snapshot.
        Map<Setting, String> before = new IdentityHashMap<>();
        for (ClientModule m : modules.all()) {
            // Controlled modules start opposite to their expected state, so the preset has to
            // change each one.
            m.enabled = !controlled(m) || !on.test(m);
            for (Setting s : m.settings) {
                // 0.2 of the range matches none of the four fractions, so a slider the preset
                // skips fails the check: on 16 to 256 it starts at 64, while Balanced wants 16 +
                // 240 * 0.55 = 148.
                s.numberValue = s.min + (s.max - s.min) * 0.2;
                s.boolValue = !s.boolValue;
                s.nextOption();
                before.put(s, value(s));
            }
        }
        modules.applyPreset(preset);
        for (ClientModule m : modules.all()) {
            assertEquals(!controlled(m) || on.test(m), m.enabled, preset + " " + m.name);
            for (Setting s : m.settings) {
                if (controlled(m) && s.type == Setting.Type.SLIDER && s.name.matches(".*(Distance|Chunks|Percent|FPS|Budget|Target).*")) {
                    assertEquals(s.min + (s.max - s.min) * fraction, s.numberValue, 1e-9, preset + " " + m.name + " " + s.name);
                } else {
                    assertEquals(before.get(s), value(s), preset + " " + m.name + " " + s.name);
                }
            }
        }
    }

    private static boolean controlled(ClientModule m) {
        return m.category == Category.PERFORMANCE || m.category == Category.RENDER;
    }

    private static String value(Setting s) {
        return s.boolValue + " " + s.numberValue + " " + s.option + " " + s.textValue;
    }
}
