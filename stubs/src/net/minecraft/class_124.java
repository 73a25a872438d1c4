// Stand-in for Minecraft 1.21's Formatting: the colours the mod uses, each with its legacy code.
package net.minecraft;

public enum class_124 {
    /**
     * Only eight colours here; the game's Formatting also has the other colours, the styles and
     * reset.
     */
    field_1054('e'), field_1060('a'), field_1061('c'), field_1065('6'), field_1068('f'), field_1075('b'), field_1078('9'), field_1080('7');

    public final char code;

    class_124(char code) { this.code = code; }

    @Override public String toString() { return "\u00a7" + code; }
}
