// Stand-in for Minecraft 1.21's BlockEntity: a type at a block position.
package net.minecraft;

public class class_2586 {
    final String type;
    private final class_2338 pos;

    class_2586(String type, class_2338 pos) { this.type = type; this.pos = pos; }

    public class_2338 method_11016() { return pos; }
}
