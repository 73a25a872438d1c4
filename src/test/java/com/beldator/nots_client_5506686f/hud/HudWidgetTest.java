/*
 * Unit checks of HudWidget's hit area, resize handle and reset, using a widget at 10,20 whose
 * default size, per the reset test, is 104 by 16.
 */
package com.beldator.nots_client_5506686f.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HudWidgetTest {
    @Test
    void containsCoversThreePixelsLeftAndUpAndTheScaledSize() {
        HudWidget widget = new HudWidget("FPS", 10, 20);
        widget.scale = 1.5F;
        // At scale 1.5 the area runs from 7 to 10 + 104 * 1.5 = 166 across and from 17 to 20 + 16
        // * 1.5 = 44 down, with the edges included.
        assertTrue(widget.contains(7, 17));
        assertTrue(widget.contains(166, 44));
        assertFalse(widget.contains(6.9, 30));
        assertFalse(widget.contains(50, 16.9));
        assertFalse(widget.contains(166.1, 30));
        assertFalse(widget.contains(50, 44.1));
        widget.scale = 0.5F;
        // At 0.5 the point 114,36, which is the corner at scale 1, must still count, so a scale
        // under 1 must not shrink the area below that point.
        assertTrue(widget.contains(114, 36));
    }

    @Test
    void resizeHandleIsAFourteenPixelSquareAtTheBottomRightCorner() {
        HudWidget widget = new HudWidget("FPS", 10, 20);
        widget.scale = 1.5F;
        // The handle spans 156 to 170 and 34 to 48, which is ten pixels inside the 166,44 corner
        // and four past it.
        assertTrue(widget.resizeHandle(156, 34));
        assertTrue(widget.resizeHandle(170, 48));
        assertFalse(widget.resizeHandle(155.9, 40));
        assertFalse(widget.resizeHandle(160, 33.9));
        assertFalse(widget.resizeHandle(170.1, 40));
        assertFalse(widget.resizeHandle(160, 48.1));
    }

    @Test
    void resetRestoresTheDefaultPositionSizeScaleAndVisibility() {
        HudWidget widget = new HudWidget("FPS", 10, 20);
        widget.x = 300; widget.y = 200; widget.w = 150; widget.h = 40; widget.scale = 2.5F; widget.enabled = false;
        widget.reset();
        assertEquals("10 20 104 16 1.0 true", widget.x + " " + widget.y + " " + widget.w + " " + widget.h + " " + widget.scale + " " + widget.enabled);
    }
}
