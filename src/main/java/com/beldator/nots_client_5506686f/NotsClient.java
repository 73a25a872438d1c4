/*
 * Fabric client entry point. It loads the config, registers two key bindings that open the click
 * GUI and the HUD editor, and hooks an end-of-tick handler and the HUD renderer. Each tick opens
 * screens for the bindings, toggles modules whose raw key is pressed, and runs freelook. It then
 * records reach and ticks performance tracking. Next it re-applies module effects to the game
 * options, then autosaves. applyModuleEffects stores the user's own option value when a module
 * first overrides it, and writes it back once no module overrides it.
 */
package com.beldator.nots_client_5506686f;

import com.beldator.nots_client_5506686f.config.ClientConfig;
import com.beldator.nots_client_5506686f.gui.HudEditorScreen;
import com.beldator.nots_client_5506686f.gui.NotsClickGui;
import com.beldator.nots_client_5506686f.hud.HudManager;
import com.beldator.nots_client_5506686f.module.ClientModule;
import com.beldator.nots_client_5506686f.module.ModuleManager;
import com.beldator.nots_client_5506686f.module.Setting;
import com.beldator.nots_client_5506686f.perf.PerformanceManager;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1041;
import net.minecraft.class_239;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3966;
import net.minecraft.class_4063;
import net.minecraft.class_4066;

import org.lwjgl.glfw.GLFW;

public final class NotsClient implements ClientModInitializer {
    public static final ModuleManager MODULES = new ModuleManager();
    public static final PerformanceManager PERFORMANCE = new PerformanceManager();
    public static final HudManager HUD = new HudManager();
    /**
     * CONFIG stays null until onInitializeClient runs, which is why setModuleEnabled checks it.
     */
    public static ClientConfig CONFIG;
    private class_304 guiKey, hudKey;
    /**
     * Modules whose key is seen held, so a held key toggles each of its modules once until it is
     * released.
     */
    private final Set<ClientModule> downModules = new HashSet<>();
    /**
     * A null saved value means the option is not overridden. A non-null one is the user's value,
     * to be written back when the override ends.
     */
    private static Integer savedViewDistance, savedMaxFps;
    private static class_4066 savedParticles;
    private static class_4063 savedClouds;
    private static boolean forcedSneak;

    @Override public void onInitializeClient() {
        class_310 client = class_310.method_1551();
        CONFIG = new ClientConfig(client.field_1697.toPath());
        // Loading happens before the first applyModuleEffects call, so effects start from the
        // saved module states.
        CONFIG.load(MODULES, HUD);
        guiKey = KeyBindingHelper.registerKeyBinding(new class_304("key.nots_client.gui", class_3675.class_307.field_1668, GLFW.GLFW_KEY_RIGHT_SHIFT, "category.nots_client"));
        hudKey = KeyBindingHelper.registerKeyBinding(new class_304("key.nots_client.hud", class_3675.class_307.field_1668, GLFW.GLFW_KEY_H, "category.nots_client"));
        ClientTickEvents.END_CLIENT_TICK.register(this::tick);
        HudRenderCallback.EVENT.register((ctx, delta) -> HUD.render(ctx, class_310.method_1551(), MODULES, false));
        applyModuleEffects();
    }

    private void tick(class_310 client) {
        while (guiKey.method_1436()) client.method_1507(new NotsClickGui(MODULES, CONFIG));
        while (hudKey.method_1436()) client.method_1507(new HudEditorScreen(HUD));
        // Module keys are polled only while field_1755 is null and a window exists, so typing in a
        // screen toggles nothing.
        if (client.field_1755 == null && client.method_22683() != null) {
            class_1041 window = client.method_22683();
            for (ClientModule module : MODULES.all()) {
                // Freelook's key is a hold, which FreelookManager reads itself, so it must not be
                // toggled here.
                if ("Freelook".equals(module.name)) continue;
                // A module key is ignored when field_1822.method_1417 matches it.
                if (module.key >= 0 && !client.field_1690.field_1822.method_1417(module.key, 0) && class_3675.method_15987(window.method_4490(), module.key)) toggleModule(module);
                // Releasing the key clears the record, so the next press toggles again.
                if (module.key >= 0 && !class_3675.method_15987(window.method_4490(), module.key)) downModules.remove(module);
            }
        }
        FreelookManager.tick(client);
        updateHudMeasurements(client);
        PERFORMANCE.tick(client, MODULES);
        applyModuleEffects();
        CONFIG.autosave(MODULES, HUD);
    }

    private void toggleModule(ClientModule module) {
        // add returns false while the module is already recorded, so holding its key over many
        // ticks toggles it once.
        if (module.key >= 0 && !downModules.add(module)) return;
        // The config is saved and effects are re-applied only when toggle reports a change.
        if (module.toggle()) { applyModuleEffects(); CONFIG.save(MODULES, HUD); }
    }

    public static void setModuleEnabled(ClientModule module, boolean enabled) {
        if (module != null && module.setEnabled(enabled)) { applyModuleEffects(); if (CONFIG != null) CONFIG.save(MODULES, HUD); }
    }

    public static void applyModuleEffects() {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1690 == null) return;
        // Any one of the three modules turns shadows off. method_3948 gets the negation, so with
        // all three off it gets true.
        boolean shadows = MODULES.enabled("No Shadows") || MODULES.enabled("Shadow Optimizer") || MODULES.enabled("GPU Optimization");
        client.method_1561().method_3948(!shadows);
        if (MODULES.enabled("Dynamic Render Distance")) {
            // The user's distance is captured only once. Later ticks would otherwise save the
            // value this method itself wrote.
            if (savedViewDistance == null) savedViewDistance = client.field_1690.method_42503().method_41753();
            int min = (int) level("Dynamic Render Distance", "Minimum Chunks", 4), max = (int) level("Dynamic Render Distance", "Maximum Chunks", 12);
            // The distance drops to Minimum Chunks when frames are slow and otherwise uses
            // Maximum, clamped to 2..32. For example, with min 4, max 12 and frameMs 40, the
            // target is 4; with frameMs 20 it is 12.
            int target = PERFORMANCE.frameMs() > 35.0 ? min : max;
            client.field_1690.method_42503().method_41748(Math.max(2, Math.min(32, target)));
        } else if (savedViewDistance != null) { client.field_1690.method_42503().method_41748(savedViewDistance); savedViewDistance = null; }
        if (MODULES.enabled("Reduced Particles") || MODULES.enabled("Particle Optimizer") || MODULES.enabled("GPU Optimization")) {
            if (savedParticles == null) savedParticles = client.field_1690.method_42475().method_41753();
            client.field_1690.method_42475().method_41748(class_4066.field_18199);
        } else if (savedParticles != null) { client.field_1690.method_42475().method_41748(savedParticles); savedParticles = null; }
        if (MODULES.enabled("No Weather") || MODULES.enabled("Weather Optimizer") || MODULES.enabled("GPU Optimization")) {
            if (savedClouds == null) savedClouds = client.field_1690.method_42528().method_41753();
            client.field_1690.method_42528().method_41748(class_4063.field_18162);
        } else if (savedClouds != null) { client.field_1690.method_42528().method_41748(savedClouds); savedClouds = null; }
        // The limit is applied only while PERFORMANCE.background is true. On return to the
        // foreground, the saved max FPS is written back.
        if (PERFORMANCE.background && MODULES.enabled("Background FPS Limiter")) {
            if (savedMaxFps == null) savedMaxFps = client.field_1690.method_42524().method_41753();
            client.field_1690.method_42524().method_41748((int) level("Background FPS Limiter", "Background FPS", 15));
        } else if (savedMaxFps != null) { client.field_1690.method_42524().method_41748(savedMaxFps); savedMaxFps = null; }
        if (client.field_1724 != null) {
            // With Only Forward on (the default), sprint is forced only while field_1894 is
            // pressed. With it off, sprint is forced every call.
            if (MODULES.enabled("Toggle Sprint") && (!bool("Toggle Sprint", "Only Forward", true) || client.field_1690.field_1894.method_1434())) client.field_1724.method_5728(true);
            // forcedSneak records that this code pressed sneak. It is released once, when Toggle
            // Sneak goes off or the player is gone, and never when the user pressed it.
            if (MODULES.enabled("Toggle Sneak")) { client.field_1690.field_1832.method_23481(true); forcedSneak = true; }
            else if (forcedSneak) { client.field_1690.field_1832.method_23481(false); forcedSneak = false; }
        } else if (forcedSneak) { client.field_1690.field_1832.method_23481(false); forcedSneak = false; }
    }

    private void updateHudMeasurements(class_310 client) {
        // Reach is recorded only when the hit result's type is field_1331, which the cast to
        // class_3966 relies on. The value is the distance from method_33571 of the player to the
        // hit position, and the last value is kept otherwise.
        if ((MODULES.enabled("Reach Display") || MODULES.enabled("Better Target Tracking")) && client.field_1765 != null && client.field_1765.method_17783() == class_239.class_240.field_1331 && client.field_1724 != null) {
            HUD.setLastReach(client.field_1724.method_33571().method_1022(((class_3966) client.field_1765).method_17784()));
        }
    }

    /**
     * Both lookups return the fallback when the module or setting is missing.
     */
    private static double level(String module, String setting, double fallback) {
        ClientModule m = MODULES.get(module); Setting s = m == null ? null : m.setting(setting); return s == null ? fallback : s.numberValue;
    }
    private static boolean bool(String module, String setting, boolean fallback) {
        ClientModule m = MODULES.get(module); Setting s = m == null ? null : m.setting(setting); return s == null ? fallback : s.boolValue;
    }
}
