/*
 * Holds one client feature: a fixed name, category and description, an on/off flag, an optional
 * key code and a list of settings. The with-methods append a setting or set the key and return the
 * same object, so registration can chain them. setEnabled reports whether the flag really changed,
 * while loadEnabled sets it without that check.
 */
package com.beldator.nots_client_5506686f.module;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public class ClientModule {
    public final String name;
    public final Category category;
    public final String description;
    public final List<Setting> settings = new ArrayList<>();
    public boolean enabled;
    /**
     * GLFW_KEY_UNKNOWN (-1) means no key is bound; in ModuleManager only Freelook gets a key at
     * registration.
     */
    public int key = GLFW.GLFW_KEY_UNKNOWN;
    private boolean initialized;

    public ClientModule(String name, Category category, String description) {
        this.name = name;
        this.category = category;
        this.description = description;
        // Every module gets these three settings first, so they always come before chained ones
        // and setting() finds them ahead of any later entry with the same name.
        settings.add(new Setting("Active in presets", true));
        settings.add(new Setting("Intensity", 70.0, 0.0, 100.0));
        settings.add(new Setting("Mode", "Balanced", "Quality", "Balanced", "Performance", "Potato"));
    }

    public ClientModule withSlider(String settingName, double value, double min, double max) {
        settings.add(new Setting(settingName, value, min, max));
        return this;
    }

    public ClientModule withKey(int keyCode) {
        key = keyCode;
        return this;
    }

    public ClientModule withToggle(String settingName, boolean value) {
        settings.add(new Setting(settingName, value));
        return this;
    }

    public ClientModule withMode(String settingName, String defaultValue, String... options) {
        settings.add(new Setting(settingName, defaultValue, options));
        return this;
    }

    public ClientModule withText(String settingName, String value) {
        settings.add(Setting.text(settingName, value));
        return this;
    }

    /**
     * Returns true only when the flag flips, e.g. false to true; passing the current value returns
     * false.
     */
    public boolean setEnabled(boolean newValue) {
        if (enabled == newValue) {
            initialized = true;
            return false;
        }
        enabled = newValue;
        initialized = true;
        return true;
    }

    public void loadEnabled(boolean newValue) {
        enabled = newValue;
        initialized = true;
    }

    public boolean toggle() {
        return setEnabled(!enabled);
    }

    /**
     * Matches ignoring case and returns the first hit in list order, or null when no setting has
     * that name.
     */
    public Setting setting(String settingName) {
        for (Setting setting : settings) {
            if (setting.name.equalsIgnoreCase(settingName)) {
                return setting;
            }
        }
        return null;
    }
}
