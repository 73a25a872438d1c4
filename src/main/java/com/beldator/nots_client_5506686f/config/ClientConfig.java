/*
 * Keeps module state and the HUD widget layout in one pretty-printed JSON file under the run
 * directory's config/nots-client folder. load reads that file and applies enabled flags, key
 * codes, setting values and widget geometry, clamping numbers into range and skipping names it
 * does not know. save rebuilds the whole document from the current state and stamps lastSave, and
 * autosave compares that stamp against a delay chosen by the Config Manager module's Autosave
 * option. load, save, reset and setPreset all share the preset field. Any exception in load or
 * save is logged and swallowed, so whatever was applied before the failure stays applied.
 */
package com.beldator.nots_client_5506686f.config;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.beldator.nots_client_5506686f.hud.HudManager;
import com.beldator.nots_client_5506686f.hud.HudWidget;
import com.beldator.nots_client_5506686f.module.ClientModule;
import com.beldator.nots_client_5506686f.module.ModuleManager;
import com.beldator.nots_client_5506686f.module.Setting;

import java.nio.file.Files;
import java.nio.file.Path;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ClientConfig {
    private final Path file;
    /**
     * Time in milliseconds of the last successful save. It stays 0 until the first save, or until
     * autosave seeds it, so the first autosave call does not save at once.
     */
    private long lastSave;
    private static final Logger LOGGER = LoggerFactory.getLogger("NotsClientConfig");
    private String preset = "Balanced";

    /**
     * Only resolves the path; nothing is read or created until load or save.
     */
    public ClientConfig(Path runDir) { this.file = runDir.resolve("config/nots-client/config.json"); }

    public void load(ModuleManager modules, HudManager hud) {
        try {
            // A missing file leaves every current value in place, which is what happens on first
            // launch.
            if (!Files.isRegularFile(file)) { return; }
            JsonObject root = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            // An older "profile" key is still read, then Balanced is used. save writes only
            // "preset", so the next save moves the file to the new key.
            preset = root.has("preset") ? root.get("preset").getAsString() : root.has("profile") ? root.get("profile").getAsString() : "Balanced";
            JsonObject modulesJson = root.getAsJsonObject("modules");
            if (modulesJson != null) for (var module : modules.all()) {
                // Each module is switched off before its entry is read, so a module absent from
                // the file, or lacking "enabled", ends up disabled. This only happens when a
                // "modules" object exists.
                module.loadEnabled(false);
                if (!modulesJson.has(module.name)) continue;
                // An entry that is not a JSON object throws here and ends the whole load in the
                // catch, leaving later modules and the HUD untouched.
                JsonObject json = modulesJson.getAsJsonObject(module.name);
                if (json.has("enabled")) module.loadEnabled(json.get("enabled").getAsBoolean());
                if (json.has("key")) module.key = json.get("key").getAsInt();
                JsonObject settings = json.getAsJsonObject("settings");
                if (settings != null) for (Setting setting : module.settings) {
                    if (!settings.has(setting.name)) continue;
                    switch (setting.type) {
                        case BOOLEAN -> setting.boolValue = settings.get(setting.name).getAsBoolean();
                        // The stored number is clamped into the slider's range; for example, with
                        // min 0 and max 10 a saved 15 becomes 10.
                        case SLIDER -> setting.numberValue = Math.max(setting.min, Math.min(setting.max, settings.get(setting.name).getAsDouble()));
                        // A saved option that is no longer offered keeps the setting's current
                        // option instead.
                        case DROPDOWN -> setting.option = validOption(setting, settings.get(setting.name).getAsString());
                        case TEXT -> setting.textValue = settings.get(setting.name).getAsString();
                    }
                }
            }
            JsonObject hudJson = root.getAsJsonObject("hud");
            if (hudJson != null) for (HudWidget widget : hud.widgets()) {
                if (!hudJson.has(widget.id)) continue;
                JsonObject json = hudJson.getAsJsonObject(widget.id);
                // Negative coordinates are raised to 0; missing keys keep the widget's current
                // value.
                widget.x = json.has("x") ? Math.max(0, json.get("x").getAsInt()) : widget.x;
                widget.y = json.has("y") ? Math.max(0, json.get("y").getAsInt()) : widget.y;
                // Width 58 and height 14 are the widget's minimum size; scale 0.45 to 3.0 matches the
                // limits the HUD editor enforces while resizing.
                widget.w = json.has("w") ? Math.max(HudWidget.MIN_WIDTH, json.get("w").getAsInt()) : widget.w;
                widget.h = json.has("h") ? Math.max(HudWidget.MIN_HEIGHT, json.get("h").getAsInt()) : widget.h;
                // A saved scale of 5.0 loads as 3.0, and 0.2 loads as 0.45.
                widget.scale = json.has("scale") ? Math.max(0.45F, Math.min(3.0F, json.get("scale").getAsFloat())) : widget.scale;
                // A widget counts as enabled unless the file explicitly says false.
                widget.enabled = !json.has("enabled") || json.get("enabled").getAsBoolean();
            }
        } catch (Exception exception) { LOGGER.error("Could not load N0T'S Client config from {}", file, exception); }
    }

    public void save(ModuleManager modules, HudManager hud) {
        try {
            // The config folders are created on every save, so a deleted folder is rebuilt.
            Files.createDirectories(file.getParent());
            JsonObject root = new JsonObject();
            root.addProperty("preset", preset);
            JsonObject modulesJson = new JsonObject();
            for (var module : modules.all()) {
                JsonObject json = new JsonObject();
                json.addProperty("enabled", module.enabled);
                json.addProperty("key", module.key);
                JsonObject settings = new JsonObject();
                for (Setting setting : module.settings) switch (setting.type) {
                    case BOOLEAN -> settings.addProperty(setting.name, setting.boolValue);
                    case SLIDER -> settings.addProperty(setting.name, setting.numberValue);
                    case DROPDOWN -> settings.addProperty(setting.name, setting.option);
                    // A null text value is written as an empty string, so the key is always
                    // present for load.
                    case TEXT -> settings.addProperty(setting.name, setting.textValue == null ? "" : setting.textValue);
                }
                json.add("settings", settings);
                modulesJson.add(module.name, json);
            }
            root.add("modules", modulesJson);
            JsonObject hudJson = new JsonObject();
            for (HudWidget widget : hud.widgets()) {
                JsonObject json = new JsonObject();
                json.addProperty("x", widget.x); json.addProperty("y", widget.y); json.addProperty("w", widget.w); json.addProperty("h", widget.h); json.addProperty("scale", widget.scale); json.addProperty("enabled", widget.enabled);
                hudJson.add(widget.id, json);
            }
            root.add("hud", hudJson);
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(root));
            // The exception path skips this stamp, so after a failed save autosave tries again
            // once the delay has passed.
            lastSave = System.currentTimeMillis();
        } catch (Exception exception) { LOGGER.error("Could not save N0T'S Client config to {}", file, exception); }
    }

    /**
     * Saves only when more than the delay has passed since lastSave. Safe waits 10 s, Off never
     * saves, and any other option waits 2.5 s, including the Fast default used when the module or
     * its setting is missing.
     */
    public void autosave(ModuleManager modules, HudManager hud) {
        if (lastSave == 0L) lastSave = System.currentTimeMillis();
        String mode = "Fast";
        ClientModule configManager = modules.get("Config Manager");
        Setting setting = configManager == null ? null : configManager.setting("Autosave");
        if (setting != null) mode = setting.option;
        if ("Off".equals(mode)) return;
        long delay = "Safe".equals(mode) ? 10_000L : 2_500L;
        if (System.currentTimeMillis() - lastSave > delay) save(modules, hud);
    }

    public void reset(ModuleManager modules, HudManager hud) {
        // Every module is turned off and unbound through setEnabled, not loadEnabled, and the
        // reset is written to disk at once.
        for (var module : modules.all()) { module.setEnabled(false); module.key = GLFW.GLFW_KEY_UNKNOWN; }
        hud.reset(); preset = "Balanced"; save(modules, hud);
    }

    /**
     * The new preset is applied to the modules but not saved; it reaches the file on the next save
     * or autosave.
     */
    public void setPreset(String preset, ModuleManager modules) { this.preset = preset; modules.applyPreset(preset); }
    public String preset() { return preset; }
    public Path file() { return file; }
    /**
     * Only an exact, case-sensitive match among the setting's options is accepted; otherwise the
     * current option is returned.
     */
    private String validOption(Setting setting, String value) { for (String option : setting.options) if (option.equals(value)) return value; return setting.option; }
}
