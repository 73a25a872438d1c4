/*
 * Keeps a smoothed frame time and acts on it each client tick: it puts a saved client option value
 * back when the window regains focus, applies the Performance preset when frames run slow, and
 * calls System.gc when heap use is high. Every decision reads module toggles and numeric settings
 * through ModuleManager and falls back to defaults when a module or setting is absent. tick must
 * be called repeatedly, because background, focusedFps and both timestamps carry state between
 * calls.
 */
package com.beldator.nots_client_5506686f.perf;

import com.beldator.nots_client_5506686f.module.ClientModule;
import com.beldator.nots_client_5506686f.module.ModuleManager;
import com.beldator.nots_client_5506686f.module.Setting;

import net.minecraft.class_310;

public final class PerformanceManager {
    /**
     * Starts at roughly one 60 FPS frame, so the average is sensible before the counter reports.
     */
    private double averageMs = 16.6;
    private int focusedFps = -1;
    public boolean background;
    private long lastPresetSwitch;
    private long lastMemoryTrim;

    public void tick(class_310 client, ModuleManager modules) {
        // Exponential moving average of the frame time in milliseconds, taken from the client's FPS
        // counter once it has counted frames: ticks run at 20 a second whatever the frame rate.
        int fps = client.method_47599();
        // Each sample weighs 6%; at 50 FPS the sample is 20 ms and 16.6 becomes 16.804.
        if (fps > 0) averageMs = averageMs * 0.94 + 1000.0 / fps * 0.06;

        boolean wasBackground = background;
        background = !client.method_1569();
        // Only on the focused-to-background edge, so the saved value is the one set while focused.
        if (!wasBackground && background) focusedFps = client.field_1690.method_42524().method_41753();
        if (wasBackground && !background && focusedFps > 0) client.field_1690.method_42524().method_41748(focusedFps);

        boolean fpsLimiterActive = background && modules.enabled("Background FPS Limiter");
        // Resetting to -1 stops a later refocus from reapplying a value that was not freshly
        // captured.
        if (!fpsLimiterActive && wasBackground && !background && focusedFps > 0) {
            client.field_1690.method_42524().method_41748(focusedFps);
            focusedFps = -1;
        }

        ClientModule lag = modules.get("Auto Lag Detection");
        Setting lagSetting = lag == null ? null : lag.setting("Lag Frame Ms");
        // Uses 45 ms when the module or its setting is missing.
        double threshold = lagSetting == null ? 45 : lagSetting.numberValue;
        // Waits at least 15 seconds between preset switches.
        if (modules.enabled("Auto Lag Detection") && modules.enabled("Automatic Performance Mode") && averageMs > threshold && System.currentTimeMillis() - lastPresetSwitch > 15_000) {
            modules.applyPreset("Performance");
            lastPresetSwitch = System.currentTimeMillis();
        }

        long usedMb = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1_048_576L;
        long maxMb = Runtime.getRuntime().maxMemory() / 1_048_576L;
        double ceiling = setting(modules, "Low RAM Usage", "Memory Ceiling", 768);
        double heapTarget = setting(modules, "Memory Optimizer", "Heap Target", 75);
        // The maxMb check avoids dividing by zero; 1536 of 2048 MB is exactly 75%, which does not
        // exceed the default target.
        boolean abovePercent = maxMb > 0 && usedMb * 100.0 / maxMb > heapTarget;
        boolean aboveCeiling = modules.enabled("Low RAM Usage") && usedMb > ceiling;
        // Waits at least 30 seconds between collection requests.
        if ((abovePercent || aboveCeiling) && modules.enabled("Memory Optimizer") && System.currentTimeMillis() - lastMemoryTrim > 30_000) {
            System.gc();
            lastMemoryTrim = System.currentTimeMillis();
        }
    }

    public double frameMs() { return averageMs; }
    public String status() { return String.format("%.1f ms%s", averageMs, background ? " BG" : ""); }

    private double setting(ModuleManager modules, String moduleName, String settingName, double fallback) {
        ClientModule module = modules.get(moduleName);
        Setting setting = module == null ? null : module.setting(settingName);
        return setting == null ? fallback : setting.numberValue;
    }
}
