// Stand-in for Minecraft 1.21's Text.
package net.minecraft;

public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String string) { return new class_5250(string); }

    class_5250 method_27661();

    /** The text with each part's legacy colour code before it, as the host prints labels. */
    String styled();
}
