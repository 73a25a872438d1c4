// Stand-in for Minecraft 1.21's DrawContext: fills and text go into the frame's image; text is also noted.
package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Vector3f;

public class class_332 {
    private final class_310 client;
    private final Graphics2D graphics;
    private final int width, height;
    private final class_4587 matrices = new class_4587();
    private final Deque<Rectangle> scissors = new ArrayDeque<>();

    class_332(class_310 client, BufferedImage image) {
        this.client = client;
        this.graphics = image.createGraphics();
        this.width = image.getWidth();
        this.height = image.getHeight();
        graphics.setComposite(AlphaComposite.SrcOver);
    }

    public int method_51421() { return width; }
    public int method_51443() { return height; }
    public class_4587 method_51448() { return matrices; }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        Vector3f a = point(Math.min(x1, x2), Math.min(y1, y2)), b = point(Math.max(x1, x2), Math.max(y1, y2));
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.round(a.x), Math.round(a.y), Math.round(b.x - a.x), Math.round(b.y - a.y));
    }

    public int method_25303(class_327 renderer, String text, int x, int y, int color) { return method_51433(renderer, text, x, y, color, true); }

    /** Each character is a block of the text's colour over its shadow; the note keeps the string and where it starts. */
    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        Vector3f at = point(x, y);
        if (scissors.isEmpty() || scissors.peek().contains(at.x, at.y)) client.note(String.format("text %d %d %s", Math.round(at.x), Math.round(at.y), text));
        if (shadow) blocks(text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        blocks(text, x, y, color);
        // Returns the width, unlike Minecraft, which returns the x where the text ended.
        return renderer.method_1727(text);
    }

    private void blocks(String text, int x, int y, int color) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) != ' ') method_25294(x + i * class_327.CHAR_WIDTH, y, x + i * class_327.CHAR_WIDTH + 5, y + 7, color);
        }
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        Rectangle area = new Rectangle(x1, y1, x2 - x1, y2 - y1);
        scissors.push(scissors.isEmpty() ? area : area.intersection(scissors.peek()));
        graphics.setClip(scissors.peek());
    }

    public void method_44380() {
        // Popping an empty stack throws NoSuchElementException here, while Minecraft throws
        // IllegalStateException.
        scissors.pop();
        graphics.setClip(scissors.peek());
    }

    private Vector3f point(float x, float y) { return matrices.method_23760().method_23761().transformPosition(new Vector3f(x, y, 0)); }
}
