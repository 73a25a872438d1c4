/*
 * Full-screen editor where HUD widgets are moved, resized and toggled with the mouse, drawn by the
 * shared HudManager under a dark header bar. A press on a widget picks one action: right click
 * toggles it, a press on its resize handle starts a scale drag, and any other press starts a move.
 * Later drag events update that widget, and the release clears both fields and saves through
 * NotsClient.CONFIG. Pressing R restores the default layout and saves at once.
 */
package com.beldator.nots_client_5506686f.gui;

import com.beldator.nots_client_5506686f.NotsClient;
import com.beldator.nots_client_5506686f.hud.HudManager;
import com.beldator.nots_client_5506686f.hud.HudWidget;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public final class HudEditorScreen extends class_437 {
    private final HudManager hud;
    /**
     * Non-null only between a press on a widget and the release; at most one of drag and resize is
     * set.
     */
    private HudWidget drag;
    private HudWidget resize;
    private int resizeStartX; private int resizeStartY; private float resizeStartScale;
    private int dragOffsetX; private int dragOffsetY;
    public HudEditorScreen(HudManager hud) { super(class_2561.method_43470("HUD Editor")); this.hud = hud; }
    @Override public boolean method_25421() { return false; }
    // The background is drawn once, first; super.method_25394 reaches this empty one after the widgets.
    @Override public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        // The header covers y 14 to 48, which is why a moved widget's y is kept at 52 or more.
        context.method_25294(14, 14, this.field_22789 - 14, 48, 0xDD101820);
        context.method_51433(this.field_22793, "N0T'S HUD Editor", 24, 24, 0xFF00DCAA, true);
        context.method_51433(this.field_22793, "Left drag moves, corner drag resizes, right click toggles, R resets", 150, 25, 0xFFC9D6E2, false);
        // Widgets are drawn after the background and header so they sit on top of both.
        hud.render(context, this.field_22787, NotsClient.MODULES, true);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override public boolean method_25402(double mouseX, double mouseY, int button) {
        // The first widget in list order that contains the point wins; a press on empty space goes
        // to the superclass.
        for (HudWidget widget : hud.widgets()) {
            if (!widget.contains(mouseX, mouseY)) continue;
            // A right click saves straight away and starts no drag, so its release does not save
            // again.
            if (button == 1) { widget.enabled = !widget.enabled; NotsClient.CONFIG.save(NotsClient.MODULES, NotsClient.HUD); return true; }
            if (widget.resizeHandle(mouseX, mouseY)) {
                resize = widget; resizeStartX = (int) mouseX; resizeStartY = (int) mouseY; resizeStartScale = widget.scale;
            } else {
                // Storing the offset keeps the grabbed point under the cursor instead of snapping
                // the widget's corner to it.
                drag = widget; dragOffsetX = (int) mouseX - widget.x; dragOffsetY = (int) mouseY - widget.y;
            }
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (resize != null) {
            int dx = (int) mouseX - resizeStartX; int dy = (int) mouseY - resizeStartY;
            // Scale follows the diagonal distance from the press point: 70 px right and 70 px down
            // from 1.0 gives 1.0 + 140 / 140 = 2.0. The result is clamped to the same 0.45 to 3.0
            // range that load accepts.
            resize.scale = Math.max(0.45F, Math.min(3.0F, resizeStartScale + (dx + dy) / 140.0F));
            return true;
        }
        if (drag != null) {
            // A 2 px margin is kept from each side; if a widget is wider than the screen, the
            // lower bound wins and x becomes 2.
            drag.x = Math.max(2, Math.min(this.field_22789 - drag.drawWidth() - 2, (int) mouseX - dragOffsetX));
            // keep widgets below the editor header bar
            drag.y = Math.max(52, Math.min(this.field_22790 - drag.drawHeight() - 2, (int) mouseY - dragOffsetY));
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override public boolean method_25406(double mouseX, double mouseY, int button) {
        // Only a move or resize is saved here; the release is always consumed.
        if (drag != null || resize != null) NotsClient.CONFIG.save(NotsClient.MODULES, NotsClient.HUD);
        drag = null; resize = null; return true;
    }

    @Override public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_R) { hud.reset(); NotsClient.CONFIG.save(NotsClient.MODULES, NotsClient.HUD); return true; }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
}
