// Stand-in for Minecraft 1.21's InputUtil: held keys come from the window, key names from the host's key table.
package net.minecraft;

public final class class_3675 {
    public static boolean method_15987(long handle, int code) {
        class_1041 window = class_310.method_1551().method_22683();
        return handle == window.method_4490() && window.heldKeys.contains(code);
    }

    /**
     * The scanCode is ignored here, while Minecraft builds a scancode key from it when keyCode is
     * -1.
     */
    public static class_306 method_15985(int keyCode, int scanCode) { return new class_306(keyCode); }

    public static final class class_306 {
        private final int code;

        class_306(int code) { this.code = code; }

        public class_2561 method_27445() { return class_2561.method_43470(StandInHost.keyName(code)); }
    }

    public enum class_307 { field_1668, MOUSE }
}
