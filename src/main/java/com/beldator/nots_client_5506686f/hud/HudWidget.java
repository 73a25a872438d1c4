/*
 * Represents one movable, resizable HUD box with a position, a base size, its own scale and an
 * on/off flag, and it remembers its start position for reset(). HudManager calls render() with the
 * text line to draw. contains() and resizeHandle() hit-test against the same
 * drawWidth()/drawHeight() box. Rendering grows the box to fit the text, adds a background and
 * border when editing or when the HUD background is on, draws the text scaled, and in editing also
 * draws a corner handle and the scale percent.
 */
package com.beldator.nots_client_5506686f.hud;

import com.beldator.nots_client_5506686f.NotsFeatures;

import net.minecraft.class_310;
import net.minecraft.class_332;

public class HudWidget {
    public static final int MIN_WIDTH = 58;
    public static final int MIN_HEIGHT = 14;

    public final String id;
    public final int defaultX;
    public final int defaultY;
    public int x;
    public int y;
    public int w = 104;
    public int h = 16;
    public float scale = 1.0F;
    public boolean enabled = true;

    public HudWidget(String id, int x, int y) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.defaultX = x;
        this.defaultY = y;
    }

    public void reset() {
        this.x = this.defaultX;
        this.y = this.defaultY;
        this.w = 104;
        this.h = 16;
        this.scale = 1.0F;
        this.enabled = true;
    }

    /**
     * The area reaches 3 px left of and above the origin, covering the background, which is drawn
     * 2 px out.
     */
    public boolean contains(double mouseX, double mouseY) {
        return mouseX >= this.x - 3
            && mouseX <= this.x + this.drawWidth()
            && mouseY >= this.y - 3
            && mouseY <= this.y + this.drawHeight();
    }

    /**
     * A 14 px square around the base box's bottom-right corner, from 10 px inside to 4 px outside.
     */
    public boolean resizeHandle(double mouseX, double mouseY) {
        int drawW = this.drawWidth();
        int drawH = this.drawHeight();
        return mouseX >= this.x + drawW - 10
            && mouseX <= this.x + drawW + 4
            && mouseY >= this.y + drawH - 10
            && mouseY <= this.y + drawH + 4;
    }

    public void render(class_332 context, class_310 client, String text, boolean editing) {
        if (!this.enabled) return;
        // The "Scale" setting is a percent clamped to 0.6..1.8, so 150 becomes 1.5.
        float globalScale = Math.max(0.6F, Math.min(1.8F, (float) NotsFeatures.level("Custom HUD", "Scale", 100.0) / 100.0F));
        // The combined scale is clamped to 0.45..3.0. For example, global 1.5 × widget 2.5 = 3.75
        // becomes 3.0.
        float renderScale = Math.max(0.45F, Math.min(3.0F, globalScale * this.scale));
        int textWidth = client.field_1772.method_1727(text);
        // Width fits the scaled text plus 12 px of padding, up to 360, but never below drawWidth().
        // Text 80 px wide at scale 1.5 gives 132.
        int drawW = Math.max(this.drawWidth(), Math.min(360, (int) (textWidth * renderScale) + 12));
        // Height fits one scaled text line plus 8 px, at least 14 and never below drawHeight(). At
        // scale 1 this gives 20.
        int drawH = Math.max(this.drawHeight(), Math.max(14, (int) (12.0F * renderScale) + 8));

        if (editing || NotsFeatures.hudBackground()) {
            int background = editing ? 0xBB121820 : 0x88000000;
            context.method_25294(this.x - 2, this.y - 2, this.x + drawW, this.y + drawH, background);
            drawBorder(context, this.x - 2, this.y - 2, drawW + 2, drawH + 2, editing ? 0xFF00DCAA : 0x55323E4C);
        }

        // Push and pop keep the translate and scale from affecting later drawing. Translating
        // first keeps the 3,4 px offset unscaled.
        context.method_51448().method_22903();
        context.method_51448().method_46416(this.x + 3, this.y + 4, 0.0F);
        context.method_51448().method_22905(renderScale, renderScale, 1.0F);
        context.method_51433(client.field_1772, text, 0, 0, NotsFeatures.hudColor(), NotsFeatures.hudShadow());
        context.method_51448().method_22909();

        if (editing) {
            // A 6 px square marks the drawn bottom-right corner as the resize handle.
            context.method_25294(this.x + drawW - 6, this.y + drawH - 6, this.x + drawW, this.y + drawH, 0xFF00DCAA);
            // The percent shows this widget's own scale only, without the global HUD scale.
            context.method_51433(client.field_1772, (int) (this.scale * 100.0F) + "%", this.x + 4, this.y + drawH - 11, 0xFF8BEAD8, false);
        }
    }

    public int drawWidth() {
        // The box never shrinks below its base width when scale < 1. At w 104, scale 0.5 stays 104
        // and scale 1.5 gives 156.
        return Math.max(this.w, (int) (this.w * this.scale));
    }

    public int drawHeight() {
        return Math.max(this.h, (int) (this.h * this.scale));
    }

    /**
     * Draws four 1 px strips along the inside edges of the given rectangle.
     */
    private static void drawBorder(class_332 context, int x, int y, int w, int h, int color) {
        context.method_25294(x, y, x + w, y + 1, color);
        context.method_25294(x, y + h - 1, x + w, y + h, color);
        context.method_25294(x, y, x + 1, y + h, color);
        context.method_25294(x + w - 1, y, x + w, y + h, color);
    }
}
