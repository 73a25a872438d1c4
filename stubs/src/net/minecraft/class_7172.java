// Stand-in for Minecraft 1.21's SimpleOption: a named value; a change is printed.
package net.minecraft;

import java.util.Objects;

public class class_7172<T> {
    final String key;
    private T value;

    class_7172(String key, T value) { this.key = key; this.value = value; }

    public T method_41753() { return value; }

    public void method_41748(T value) {
        // Any value is accepted, while Minecraft swaps an invalid one for the default.
        if (Objects.equals(this.value, value)) return;
        System.out.println("option " + key + ": " + this.value + " -> " + value);
        this.value = value;
    }

    @Override public String toString() { return key + "=" + value; }
}
