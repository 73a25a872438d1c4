// Stand-in for Minecraft 1.21's LevelLoadingScreen, shown while a world loads.
package net.minecraft;

public class class_3928 extends class_437 {
    public class_3928() { super(class_2561.method_43470("Loading")); }

    /**
     * Only a black fill and text, with no chunk progress map as in Minecraft.
     */
    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xFF000000);
        context.method_25303(field_22793, "Loading terrain...", field_22789 / 2 - 54, field_22790 / 2, 0xFFFFFFFF);
    }

    @Override public boolean method_25422() { return false; }
}
