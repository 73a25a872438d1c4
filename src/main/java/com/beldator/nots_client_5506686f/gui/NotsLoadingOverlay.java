/*
 * Draws a full-screen loading overlay: a dark fill crossed by faint lines every 18 px, a centered
 * title and subtitle, and a sweeping bar. It keeps no state; each call derives the animation from
 * System.currentTimeMillis.
 */
package com.beldator.nots_client_5506686f.gui;

import net.minecraft.class_310;
import net.minecraft.class_332;

public final class NotsLoadingOverlay {
    private NotsLoadingOverlay() {}

    public static void render(class_332 context, float delta) {
        class_310 client = class_310.method_1551();
        int w = context.method_51421();
        int h = context.method_51443();
        long now = System.currentTimeMillis();
        // A sine over a 1800 ms cycle mapped to 0..104, then shifted into the red channel of the
        // title color to make it pulse.
        int pulse = (int)((Math.sin((now % 1800L) / 1800.0D * Math.PI * 2.0D) + 1.0D) * 52.0D);
        context.method_25294(0, 0, w, h, 0xFF060A10);
        for (int y = 0; y < h; y += 18) context.method_25294(0, y, w, y + 1, 0x2218C7A9);
        String title = "N0T'S CLIENT";
        String sub = "Initializing N0T'S Client...";
        int titleX = (w - client.field_1772.method_1727(title)) / 2;
        int subX = (w - client.field_1772.method_1727(sub)) / 2;
        context.method_51433(client.field_1772, title, titleX, h / 2 - 34, 0xFF00DCAA + (pulse << 16), true);
        context.method_51433(client.field_1772, sub, subX, h / 2 - 10, 0xFFE8F7FF, false);
        // At most 260 wide, leaving 24 px on each side on narrow screens.
        int barW = Math.min(260, w - 48);
        int barX = (w - barW) / 2;
        int barY = h / 2 + 16;
        // Fills from 0 to barW every 2200 ms and restarts; it follows the clock, not any loading
        // progress.
        int fill = (int)(barW * ((now % 2200L) / 2200.0D));
        context.method_25294(barX, barY, barX + barW, barY + 5, 0xFF1B2633);
        context.method_25294(barX, barY, barX + fill, barY + 5, 0xFF00DCAA);
    }
}
