// Stand-in for Minecraft 1.21's Mouse: buttons go to the open screen or to the attack and use keys; motion turns the player.
package net.minecraft;

public class class_312 {
    private final class_310 field_1779;
    private double field_1789;
    private double field_1787;
    double x, y;
    int heldButton = -1;

    class_312(class_310 client) { field_1779 = client; }

    void method_1601(long window, int button, int action, int mods) {
        if (window != field_1779.method_22683().method_4490()) return;
        heldButton = action == 1 ? button : -1;
        class_437 screen = field_1779.field_1755;
        if (screen != null) {
            if (action == 1) screen.method_25402(x, y, button);
            else screen.method_25406(x, y, button);
            return;
        }
        class_304 key = button == 0 ? field_1779.field_1690.attackKey : button == 1 ? field_1779.field_1690.useKey : null;
        if (key == null) return;
        if (action == 1) key.press();
        else key.method_23481(false);
    }

    /** Moves the cursor: with a screen and a button held, the screen gets the drag; with none, the deltas build up. */
    void onCursorPos(double newX, double newY) {
        double dx = newX - x, dy = newY - y;
        x = newX;
        y = newY;
        if (field_1779.field_1755 != null) {
            if (heldButton >= 0) field_1779.field_1755.method_25403(x, y, heldButton, dx, dy);
        } else {
            field_1789 += dx;
            field_1787 += dy;
        }
    }

    /**
     * The time delta is ignored and there is no cinematic smoothing; the game also turns the
     * player only while the cursor is locked, not just when no screen is open.
     */
    public void method_1606(double timeDelta) {
        if (field_1779.field_1755 == null && field_1779.field_1724 != null && field_1779.method_1569()) {
            double base = field_1779.field_1690.method_42495().method_41753() * 0.6 + 0.2, scale = base * base * base * 8.0;
            field_1779.field_1724.method_5872(field_1789 * scale, field_1787 * scale * (field_1779.field_1690.method_42438().method_41753() ? -1 : 1));
        }
        field_1789 = 0;
        field_1787 = 0;
    }
}
