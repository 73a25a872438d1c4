// Stand-in for Minecraft 1.21's GameRenderer: the camera, the world, view bobbing, hurt tilt, hand, floating item and menu blur.
package net.minecraft;

import org.joml.Matrix4f;

public class class_757 {
    final class_310 field_4015;
    final class_4184 camera = new class_4184();
    private class_1799 floatingItem;
    private int floatingItemTicks;

    class_757(class_310 client) { field_4015 = client; }

    void tick() { if (floatingItemTicks > 0 && --floatingItemTicks == 0) floatingItem = null; }

    public void method_3192(class_9779 tickCounter, boolean tick) {
        float tickDelta = tickCounter.tickDelta();
        class_5498 perspective = field_4015.field_1690.method_31044();
        camera.method_19321(field_4015.world, field_4015.method_1560(), !perspective.method_31034(), perspective == class_5498.THIRD_PERSON_FRONT, tickDelta);
        field_4015.lightmap.method_3313(tickDelta);
        class_4587 matrices = new class_4587();
        method_3198(matrices, tickDelta);
        // Bobbing runs every frame here, while Minecraft applies it only when the view-bobbing
        // option is on.
        method_3186(matrices, tickDelta);
        Matrix4f matrix = matrices.method_23760().method_23761();
        field_4015.worldRenderer.method_22710(tickCounter, false, camera, this, field_4015.lightmap, matrix, new Matrix4f());
        // The hand is drawn even with the HUD hidden, while Minecraft hides the hand then too.
        if (perspective.method_31034()) method_3172(camera, tickDelta, matrix);
        if (floatingItem != null) field_4015.note("floating item " + floatingItem.method_7964().getString());
    }

    private void method_3198(class_4587 matrices, float tickDelta) {
        if (field_4015.field_1724.hurtTime > 0) field_4015.note("hurt tilt");
    }

    private void method_3186(class_4587 matrices, float tickDelta) { field_4015.note("bob"); }

    private void method_3172(class_4184 camera, float tickDelta, Matrix4f matrix) {
        class_1799 held = field_4015.field_1724.method_6115() ? field_4015.field_1724.method_6030() : field_4015.field_1724.method_6047();
        field_4015.note("hand " + held.method_7964().getString());
    }

    public void method_3189(class_1799 floatingItem) {
        this.floatingItem = floatingItem;
        floatingItemTicks = 40;
    }

    public void method_57796(float strength) { field_4015.note("blur " + strength); }
}
