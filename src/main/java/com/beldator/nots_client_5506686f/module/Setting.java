/*
 * Holds one module option whose type decides which field carries its value: boolValue, numberValue
 * within min and max, option chosen from options, or textValue. Non-slider types get min 0 and max
 * 1, and only dropdowns get a non-empty options array.
 */
package com.beldator.nots_client_5506686f.module;

public final class Setting {
    public enum Type { BOOLEAN, SLIDER, DROPDOWN, TEXT }

    public final String name;
    public final Type type;
    public boolean boolValue;
    public double numberValue;
    public final double min;
    public final double max;
    public final String[] options;
    public String option;
    public String textValue;

    public Setting(String name, boolean value) {
        this.name = name;
        this.type = Type.BOOLEAN;
        this.boolValue = value;
        this.min = 0.0;
        this.max = 1.0;
        this.options = new String[0];
    }

    public Setting(String name, double value, double min, double max) {
        this.name = name;
        this.type = Type.SLIDER;
        this.numberValue = value;
        this.min = min;
        this.max = max;
        this.options = new String[0];
    }

    public Setting(String name, String value, String... options) {
        this.name = name;
        this.type = Type.DROPDOWN;
        this.option = value;
        this.min = 0.0;
        this.max = 1.0;
        this.options = options;
    }

    /**
     * A two-string call resolves to the private constructor below rather than the varargs dropdown
     * one, so this factory is how text settings are made.
     */
    public static Setting text(String name, String value) {
        return new Setting(name, value);
    }

    private Setting(String name, String value) {
        this.name = name;
        this.type = Type.TEXT;
        this.textValue = value;
        this.min = 0.0;
        this.max = 1.0;
        this.options = new String[0];
    }

    /**
     * Maps numberValue onto a rounded 0–100, e.g. 96 on a 16–256 slider gives 33; an empty or
     * inverted range gives 0 instead of dividing by zero.
     */
    public int sliderPercent() {
        if (max <= min) {
            return 0;
        }
        return (int) Math.round(((numberValue - min) / (max - min)) * 100.0);
    }

    /**
     * Takes a fraction from 0 to 1: 0.5 on a 16–256 slider gives 136.
     */
    public void setFromFraction(double fraction) {
        double clamped = Math.max(0.0, Math.min(1.0, fraction));
        numberValue = min + ((max - min) * clamped);
    }

    /**
     * Advances to the next option, wrapping from last to first; an option not found in the list,
     * matched case-sensitively, counts as index 0, so the second option is chosen.
     */
    public void nextOption() {
        if (options.length == 0) {
            return;
        }
        int index = 0;
        for (int i = 0; i < options.length; i++) {
            if (options[i].equals(option)) {
                index = i;
                break;
            }
        }
        option = options[(index + 1) % options.length];
    }
}
