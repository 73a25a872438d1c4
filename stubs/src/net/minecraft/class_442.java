// Stand-in for Minecraft 1.21's TitleScreen: its title, drawn on a plain background.
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() { super(class_2561.method_43470("Minecraft")); }

    @Override public boolean method_25422() { return false; }

    /** The title screen draws its own background. */
    @Override public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Minecraft draws a panorama and a logo image here, not a flat fill and plain text.
        context.method_25294(0, 0, field_22789, field_22790, 0xFF202020);
        context.method_25303(field_22793, title.getString(), (field_22789 - field_22793.method_27525(title)) / 2, 20, 0xFFFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
