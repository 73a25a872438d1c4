/*
 * Builds a fixed list of client modules at construction, each with its chained settings, and
 * answers lookups by category or case-insensitive name. Modules are registered by performance,
 * pvp, hud and then client, and returned lists keep that order. Presets touch only performance and
 * render modules: applyPreset picks which are on, then applyPresetSettings moves selected sliders
 * to a point in their range.
 */
package com.beldator.nots_client_5506686f.module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.lwjgl.glfw.GLFW;

public final class ModuleManager {
    /**
     * Filled only through add during construction, so its contents are fixed once the constructor
     * returns.
     */
    private final List<ClientModule> modules = new ArrayList<>();

    public ModuleManager() {
        performance();
        pvp();
        hud();
        client();
    }

    private void performance() {
        add("Entity Culling", Category.PERFORMANCE, "Skips distant entity render work").withSlider("Cull Distance", 96, 16, 256);
        add("Block Entity Culling", Category.PERFORMANCE, "Limits chest, sign, and spawner rendering by distance").withSlider("Tile Distance", 64, 8, 192);
        add("Occlusion Culling", Category.PERFORMANCE, "Avoids detail hidden behind solid world geometry").withSlider("Occlusion Passes", 3, 1, 8);
        add("Frustum Culling", Category.PERFORMANCE, "Keeps rendering inside the camera cone").withSlider("Margin", 4, 0, 32);
        // Both slider names contain Chunks, so presets rewrite each one, e.g. Balanced gives 2 +
        // 14 * 0.55 = 9.7 and 4 + 28 * 0.55 = 19.4.
        add("Dynamic Render Distance", Category.PERFORMANCE, "Adapts view distance to frame time").withSlider("Minimum Chunks", 4, 2, 16).withSlider("Maximum Chunks", 12, 4, 32);
        add("Chunk Optimization", Category.PERFORMANCE, "Smooths client chunk rebuild pressure").withSlider("Chunk Budget", 8, 1, 32);
        add("Render Batching", Category.PERFORMANCE, "Groups repeated render decisions").withSlider("Batch Size", 128, 16, 512);
        // In withMode the first string is the starting choice and the rest are the options, so
        // this starts on Balanced among Near, Balanced and Aggressive.
        add("Smart Visibility", Category.PERFORMANCE, "Prioritizes visible entities, tiles, and particles").withMode("Priority", "Balanced", "Near", "Balanced", "Aggressive");
        add("Async Loading", Category.PERFORMANCE, "Moves safe config and cache work off the render tick").withSlider("Worker Limit", 2, 1, 4);
        add("Memory Optimizer", Category.PERFORMANCE, "Watches heap pressure and trims soft caches").withSlider("Heap Target", 75, 50, 95);
        add("Startup Optimizer", Category.PERFORMANCE, "Defers client-only warmups until the menu is responsive").withToggle("Lazy Warmup", true);
        add("Resource Reload Optimizer", Category.PERFORMANCE, "Debounces repeated resource reload work").withSlider("Debounce Ms", 500, 100, 2000);
        add("Fast World Loading", Category.PERFORMANCE, "Reduces non-essential client work while joining worlds").withSlider("Join Boost Ticks", 160, 20, 400);
        add("Fast Server Join", Category.PERFORMANCE, "Keeps server-join rendering and config work light").withSlider("Join FPS Cap", 45, 15, 120);
        add("Particle Optimizer", Category.PERFORMANCE, "Lowers particle density under load").withSlider("Particle Percent", 35, 0, 100);
        add("Animation Optimizer", Category.PERFORMANCE, "Throttles non-essential animation work").withSlider("Animation Percent", 50, 0, 100);
        add("Weather Optimizer", Category.PERFORMANCE, "Reduces local rain, thunder, and cloud cost").withSlider("Weather Percent", 25, 0, 100);
        add("Shadow Optimizer", Category.PERFORMANCE, "Cuts expensive visual shadow work").withSlider("Shadow Percent", 20, 0, 100);
        add("Item Frame Optimizer", Category.PERFORMANCE, "Reduces distant item frame updates").withSlider("Frame Distance", 48, 8, 128);
        add("Armor Stand Optimizer", Category.PERFORMANCE, "Reduces distant armor stand updates").withSlider("Stand Distance", 48, 8, 128);
        add("Mob Optimizer", Category.PERFORMANCE, "Throttles distant mob visuals").withSlider("Mob Distance", 96, 16, 256);
        add("Smart Tick Reduction", Category.PERFORMANCE, "Balances tick-side client tasks").withSlider("Tick Budget", 70, 20, 100);
        add("Auto Lag Detection", Category.PERFORMANCE, "Detects long frames and switches performance presets").withSlider("Lag Frame Ms", 45, 20, 120);
        add("CPU Optimization", Category.PERFORMANCE, "Reduces CPU-heavy polling and updates").withSlider("CPU Target", 70, 20, 100);
        add("GPU Optimization", Category.PERFORMANCE, "Reduces particles, clouds, and overlays").withSlider("GPU Target", 70, 20, 100);
        add("Low RAM Usage", Category.PERFORMANCE, "Keeps memory and config caches compact").withSlider("Memory Ceiling", 768, 256, 4096);
        add("Background FPS Limiter", Category.PERFORMANCE, "Caps frames while Minecraft is unfocused").withSlider("Background FPS", 15, 5, 60);
        add("Background CPU Saver", Category.PERFORMANCE, "Cuts non-essential polling while unfocused").withToggle("Keep Multiplayer Connected", true);
        add("Background GPU Saver", Category.PERFORMANCE, "Reduces expensive effects while unfocused").withToggle("Reduce Effects", true);
        // As a PERFORMANCE module this is switched on by the Performance and Potato presets and
        // off by Quality and Balanced.
        add("Automatic Performance Mode", Category.PERFORMANCE, "Combines lag and focus detection").withMode("Auto Mode", "Performance", "Balanced", "Performance", "Potato");
    }

    /**
     * Categories come from each add call, not from this method, so this block registers PVP,
     * RENDER and HUD modules.
     */
    private void pvp() {
        add("Freelook", Category.PVP, "Hold its key to rotate the camera without changing movement").withKey(GLFW.GLFW_KEY_V).withSlider("Sensitivity", 100, 20, 200).withToggle("Smooth Camera", true);
        // Filed under RENDER, so presets reach it: Quality and Potato turn it on, Performance and
        // Balanced turn it off, and its Strength slider name has no preset keyword, so it keeps
        // its value.
        add("FullBright", Category.RENDER, "Forces the client lightmap to full brightness").withSlider("Strength", 100, 25, 100);
        add("Hit Delay Fix", Category.PVP, "Reduces client-side attack delay feel").withSlider("Reset Window", 2, 0, 8);
        add("Crystal Optimizer", Category.PVP, "Prioritizes frame stability during crystal fights").withSlider("Crystal Range", 6, 1, 12);
        add("Better Crosshair", Category.PVP, "Draws a clean combat crosshair").withMode("Style", "Minimal", "Minimal", "Dot", "Cross", "T").withSlider("Size", 3, 1, 10).withSlider("Gap", 3, 0, 10).withSlider("Thickness", 1, 1, 3).withSlider("Red", 0, 0, 255).withSlider("Green", 220, 0, 255).withSlider("Blue", 170, 0, 255).withSlider("Alpha", 230, 40, 255).withToggle("Dynamic Gap", true);
        add("Fast Inventory", Category.PVP, "Keeps inventory interaction delay low").withSlider("Click Delay", 0, 0, 6);
        add("Toggle Sprint", Category.PVP, "Keeps sprint active without holding a key").withToggle("Only Forward", true);
        add("Toggle Sneak", Category.PVP, "Keeps sneak active without holding a key").withToggle("Vanilla Safe", true);
        add("Reach Display", Category.HUD, "Shows last attack reach estimate").withSlider("Sample Ticks", 20, 5, 80);
        add("No Fire", Category.RENDER, "Hides fire overlay").withToggle("Keep Burning Sound", true);
        add("No Shield Overlay", Category.RENDER, "Hides shield overlay").withSlider("Opacity", 0, 0, 100);
        add("No Totem Animation", Category.RENDER, "Suppresses totem pop visuals").withToggle("Keep Sound", true);
        add("No Hurt Camera", Category.RENDER, "Disables hurt camera shake").withSlider("Shake Percent", 0, 0, 100);
        add("No Portal Overlay", Category.RENDER, "Hides portal overlay").withToggle("Keep Portal Sound", true);
        add("No Pumpkin Overlay", Category.RENDER, "Hides pumpkin overlay").withToggle("Keep Texture Equipped", true);
        add("No Fog", Category.RENDER, "Requests fog-free rendering").withSlider("Fog Percent", 0, 0, 100);
        add("No Weather", Category.RENDER, "Requests clear local weather visuals").withSlider("Rain Percent", 0, 0, 100);
        add("No Shadows", Category.RENDER, "Skips shadow drawing choices").withSlider("Shadow Percent", 0, 0, 100);
        add("No Render", Category.RENDER, "Hides non-player world entities for maximum FPS").withToggle("Keep Players", true);
        add("No Particles", Category.RENDER, "Blocks non-essential client particle creation").withToggle("Keep Critical", true);
        add("No Animations", Category.RENDER, "Removes first-person bob and hand animation").withToggle("Keep Item Use", false);
        add("Reduced Particles", Category.RENDER, "Lowers particle intensity").withSlider("Particle Percent", 25, 0, 100);
        add("Reduced Animations", Category.RENDER, "Lowers hand and world animation intensity").withSlider("Animation Percent", 30, 0, 100);
        add("Reduced Visual Clutter", Category.RENDER, "Hides selected HUD overlays during fights").withToggle("Hide Potion Icons", true);
        add("Better Target Tracking", Category.PVP, "Tracks looked-at target data for HUD modules").withSlider("Track Range", 6, 2, 12);
    }

    /**
     * HUD modules are outside every preset, so their flags and settings change only through the
     * modules themselves.
     */
    private void hud() {
        add("Custom HUD", Category.HUD, "Master switch for all N0T'S HUD widgets").withToggle("Render Backgrounds", true).withToggle("Text Shadow", true).withSlider("Scale", 100, 60, 180).withSlider("Red", 230, 0, 255).withSlider("Green", 247, 0, 255).withSlider("Blue", 255, 0, 255);
        add("CPS Counter", Category.HUD, "Shows left and right click rate").withToggle("Show Right CPS", true);
        add("FPS Counter", Category.HUD, "Shows current FPS").withToggle("Colored", true);
        add("Ping Counter", Category.HUD, "Shows multiplayer ping").withSlider("Refresh Ticks", 20, 5, 100);
        add("Armor HUD", Category.HUD, "Shows armor slots and durability").withToggle("Durability Percent", true);
        add("Potion HUD", Category.HUD, "Shows active effects").withMode("Potion Style", "Compact", "Compact", "Full");
        add("Coordinates", Category.HUD, "Shows location").withToggle("Nether Conversion", true);
        add("Direction HUD", Category.HUD, "Shows facing direction").withToggle("Degrees", true);
        add("Memory HUD", Category.HUD, "Shows JVM memory usage").withToggle("Compact", true);
        add("Server Info HUD", Category.HUD, "Shows current server or singleplayer state").withToggle("Hide In Singleplayer", false);
        add("Keystrokes", Category.HUD, "Shows movement keys").withMode("Layout", "WASD", "WASD", "Arrows");
    }

    private void client() {
        add("HUD Editor", Category.CLIENT, "Opens the draggable HUD editor").withToggle("Snap To Edges", true);
        add("Config Manager", Category.SETTINGS, "Imports, exports, resets, and saves client settings").withMode("Autosave", "Fast", "Off", "Fast", "Safe");
        add("Premium Nametag Crowns", Category.MISC, "Draws crown-ready nametag metadata for configured players").withToggle("Crown Toggle", true).withToggle("All Players", true).withToggle("Show Health", true).withToggle("Show Ping", true).withToggle("Show Distance", true).withToggle("Show Armor", false).withToggle("Show Held Item", true).withToggle("Through Walls", false).withToggle("Background Toggle", true).withToggle("Shadow Toggle", true).withSlider("Scale", 100, 50, 200).withText("Player Names", "");
        add("Own Nametag", Category.MISC, "Customizes the local player's rendered nametag").withMode("Name Color", "Aqua", "Aqua", "Gold", "Green", "Red", "White").withToggle("Show Prefix", true).withToggle("Third Person Only", true);
        add("Custom Main Menu", Category.CLIENT, "Enables the N0T'S Client menu skin").withToggle("Use Panorama", true);
        add("Loading Screen", Category.CLIENT, "Shows the modern N0T'S Client palette while loading").withToggle("Show Logo", true);
        // Filed under RENDER and named with a "No " prefix, so the Performance preset turns it on,
        // and its Blur Percent slider is rewritten, e.g. Quality sets 100 and Potato 0.
        add("No UI Blur", Category.RENDER, "Keeps menus sharp by removing background blur").withSlider("Blur Percent", 0, 0, 100);
    }

    /**
     * Creates the module with its three default settings, appends it, and returns the stored
     * object so the caller can chain more settings onto it.
     */
    private ClientModule add(String name, Category category, String description) {
        ClientModule module = new ClientModule(name, category, description);
        modules.add(module);
        return module;
    }

    /**
     * Returns a read-only view: callers can't add or remove modules, but the modules inside are
     * the live objects, so changes made through them show here.
     */
    public List<ClientModule> all() {
        return Collections.unmodifiableList(modules);
    }

    /**
     * Compares the enum with == and collects into a new unmodifiable list in registration order.
     */
    public List<ClientModule> by(Category category) {
        return modules.stream().filter(module -> module.category == category).toList();
    }

    /**
     * Scans in registration order and returns the first name match ignoring case, e.g.
     * "fullbright" finds FullBright; no match, or a null name, gives null.
     */
    public ClientModule get(String name) {
        return modules.stream().filter(module -> module.name.equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public boolean enabled(String name) {
        ClientModule module = get(name);
        return module != null && module.enabled;
    }

    public void applyPreset(String preset) {
        // A null preset is treated as Balanced; any unlisted string, including a different-case
        // name like "quality", falls to the default branch and also behaves as Balanced.
        String normalized = preset == null ? "Balanced" : preset;
        for (ClientModule module : modules) {
            // PVP, HUD, CLIENT, MISC and SETTINGS modules keep their enabled flag and every
            // setting value.
            if (module.category != Category.PERFORMANCE && module.category != Category.RENDER) {
                continue;
            }
            boolean active = switch (normalized) {
                // Quality enables just these two and disables every other performance and render
                // module.
                case "Quality" -> module.name.equals("FullBright") || module.name.equals("Frustum Culling");
                // Enables every PERFORMANCE module plus RENDER modules with a "No " or "Reduced "
                // prefix or an "Optimizer" suffix; these checks are case-sensitive, and FullBright
                // matches none of them, so it ends up off.
                case "Performance" -> module.category == Category.PERFORMANCE || module.name.startsWith("No ") || module.name.startsWith("Reduced ") || module.name.endsWith("Optimizer");
                // The loop only reaches PERFORMANCE and RENDER modules, so Potato enables all of
                // them.
                case "Potato" -> module.category == Category.PERFORMANCE || module.category == Category.RENDER;
                // Balanced enables only these six, all PERFORMANCE modules; every RENDER module,
                // FullBright included, is switched off.
                default -> module.name.equals("Entity Culling") || module.name.equals("Block Entity Culling") || module.name.equals("Dynamic Render Distance") || module.name.equals("Particle Optimizer") || module.name.equals("Memory Optimizer") || module.name.equals("Background FPS Limiter");
            };
            // The changed-or-not result is ignored; sliders are rewritten next whether the module
            // was turned on, off, or left as it was.
            module.setEnabled(active);
            applyPresetSettings(module, normalized);
        }
    }

    /**
     * Moves a module's slider settings to a preset point, but only sliders whose names carry a
     * range keyword; toggles, modes, text and other sliders are left alone.
     */
    private void applyPresetSettings(ClientModule module, String preset) {
        for (Setting setting : module.settings) {
            if (setting.type != Setting.Type.SLIDER) {
                continue;
            }
            // Picks the top for Quality, the bottom for Potato, 35% up for Performance and 55% up
            // otherwise; for Cull Distance 16–256 that is 256, 16, 16 + 240 * 0.35 = 100, and 16 +
            // 240 * 0.55 = 148.
            double value = switch (preset) {
                case "Quality" -> setting.max;
                case "Performance" -> setting.min + (setting.max - setting.min) * 0.35;
                case "Potato" -> setting.min;
                default -> setting.min + (setting.max - setting.min) * 0.55;
            };
            // Substring checks are case-sensitive, so "Heap Target", "Join FPS Cap" and "Cull
            // Distance" are rewritten, while "Intensity", "Margin", "Occlusion Passes" and "Worker
            // Limit" keep their values.
            if (setting.name.contains("Distance") || setting.name.contains("Chunks") || setting.name.contains("Percent") || setting.name.contains("FPS") || setting.name.contains("Budget") || setting.name.contains("Target")) {
                // The clamp keeps the stored number between min and max; it is not rounded, so
                // Background FPS 5–60 under Performance becomes 5 + 55 * 0.35 = 24.25.
                setting.numberValue = Math.max(setting.min, Math.min(setting.max, value));
            }
        }
    }
}
