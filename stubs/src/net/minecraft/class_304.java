// Stand-in for Minecraft 1.21's KeyBinding: a key code that is held and counts its presses.
package net.minecraft;

public class class_304 {
    final class_3675.class_307 type;
    final int code;
    private boolean pressed;
    private int timesPressed;

    /**
     * The translation key and category are ignored; the game's KeyBinding also registers itself by
     * them.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.type = type;
        this.code = code;
    }

    void press() { pressed = true; timesPressed++; }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public boolean method_1434() { return pressed; }
    public boolean method_1417(int keyCode, int scanCode) { return type == class_3675.class_307.field_1668 && keyCode == code; }
    public void method_23481(boolean pressed) { this.pressed = pressed; }
}
