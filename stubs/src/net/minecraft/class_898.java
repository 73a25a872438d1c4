// Stand-in for Minecraft 1.21's EntityRenderDispatcher: one plain renderer for every entity.
package net.minecraft;

import org.joml.Quaternionf;

/**
 * Unlike Minecraft's dispatcher, which picks a renderer per entity type, it sends every entity to
 * one renderer and prints when shadows toggle.
 */
public class class_898 {
    final class_4184 camera;
    final class_897<class_1297> renderer;
    private boolean renderShadows = true;

    class_898(class_4184 camera, class_327 textRenderer) {
        this.camera = camera;
        this.renderer = new class_897<>(this, textRenderer) {};
    }

    public void method_3948(boolean shadows) {
        if (shadows != renderShadows) System.out.println("option entityShadows: " + renderShadows + " -> " + shadows);
        renderShadows = shadows;
    }

    boolean renderShadows() { return renderShadows; }

    public boolean method_3950(class_1297 entity, class_4604 frustum, double x, double y, double z) { return renderer.method_3933(entity, frustum, x, y, z); }

    public void method_3954(class_1297 entity, double x, double y, double z, float yaw, float tickDelta, class_4587 matrices, class_4597 consumers, int light) {
        matrices.method_22903();
        matrices.method_22904(x, y, z);
        renderer.method_3936(entity, yaw, tickDelta, matrices, consumers, light);
        matrices.method_22909();
    }

    public double method_23168(class_1297 entity) {
        class_243 pos = camera.pos();
        return entity.method_5649(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public Quaternionf method_24197() { return camera.rotation; }
}
