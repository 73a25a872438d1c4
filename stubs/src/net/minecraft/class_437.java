// Stand-in for Minecraft 1.21's Screen: its size, its children (buttons) and the input that reaches them.
// As in 1.21, rendering a screen draws its background first, then its children.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364, class_4068 {
    protected final class_2561 title;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) { this.title = title; }

    final void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_364 & class_4068> T method_37063(T child) { children.add(child); return child; }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_364 child : children) ((class_4068) child).method_25394(context, mouseX, mouseY, delta);
    }

    /** In a world the game blurs it behind the screen at the menu blur strength, then darkens it. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22787.world != null) field_22787.gameRenderer.method_57796(5.0F);
        context.method_25294(0, 0, field_22789, field_22790, 0xA0101010);
    }

    @Override public boolean method_25402(double mouseX, double mouseY, int button) {
        // Neither focus nor dragging is set here, while Minecraft focuses the child that took the
        // click and starts dragging on the left button.
        for (class_364 child : children) if (child.method_25402(mouseX, mouseY, button)) return true;
        return false;
    }

    @Override public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && method_25422()) { method_25419(); return true; }
        // Other keys stop here, while Minecraft hands them to the focused child and moves focus
        // with Tab and the arrow keys.
        return false;
    }

    public boolean method_25421() { return true; }
    public boolean method_25422() { return true; }
    public void method_25419() { field_22787.method_1507(null); }

    @Override public String toString() { return getClass().getSimpleName() + " \"" + title.getString() + "\""; }
}
