// Stand-in for Minecraft 1.21's TextRenderer: a fixed width per character; world text is noted, not drawn.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
    static final int CHAR_WIDTH = 6;

    public int method_1727(String text) { return text.length() * CHAR_WIDTH; }
    public int method_27525(class_5348 text) { return method_1727(text.getString()); }

    public int method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 consumers, class_6415 layer, int background, int light) {
        // Returns only the text's width and ignores x, whereas Minecraft returns the x at which
        // drawing ended.
        return label(text, shadow, matrix, layer, background);
    }

    public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 consumers, class_6415 layer, int background, int light) {
        return label(text.styled(), shadow, matrix, layer, background);
    }

    private int label(String text, boolean shadow, Matrix4f matrix, class_6415 layer, int background) {
        class_310.method_1551().note(String.format("label %s shadow=%s background=%08x scale=%.4f %s",
                layer, shadow, background, matrix.getScale(new Vector3f()).x, text));
        return method_1727(text);
    }

    public enum class_6415 { field_33993, field_33994 }
}
