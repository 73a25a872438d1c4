// Stand-in for Minecraft 1.21's ButtonWidget: a labelled box that runs its action when clicked.
package net.minecraft;

public class class_4185 implements class_364, class_4068 {
    private final class_2561 message;
    private final class_4241 onPress;
    private final int x, y, width, height;

    class_4185(class_7840 builder) {
        message = builder.message; onPress = builder.onPress;
        x = builder.x; y = builder.y; width = builder.width; height = builder.height;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        class_327 renderer = class_310.method_1551().field_1772;
        context.method_25294(x, y, x + width, y + height, 0xFF3C3C3C);
        context.method_25303(renderer, message.getString(), x + (width - renderer.method_27525(message)) / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    @Override public boolean method_25402(double mouseX, double mouseY, int button) {
        // Nothing checks whether the button is active or visible, and no click sound plays;
        // Minecraft ignores inactive or hidden buttons and plays the click before the action runs.
        if (button != 0 || mouseX < x || mouseX >= x + width || mouseY < y || mouseY >= y + height) return false;
        onPress.onPress(this);
        return true;
    }

    public interface class_4241 { void onPress(class_4185 button); }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        class_7840(class_2561 message, class_4241 onPress) { this.message = message; this.onPress = onPress; }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x; this.y = y; this.width = width; this.height = height;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(this); }
    }
}
