// Stand-in for Minecraft 1.21's EntityRenderer: notes the entity, and draws a player's name label within 64 blocks.
package net.minecraft;

import org.joml.Matrix4f;

public abstract class class_897<T extends class_1297> {
    protected class_898 field_4676;
    private final class_327 textRenderer;

    protected class_897(class_898 dispatcher, class_327 textRenderer) {
        this.field_4676 = dispatcher;
        this.textRenderer = textRenderer;
    }

    public boolean method_3933(T entity, class_4604 frustum, double x, double y, double z) { return true; }

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 consumers, int light) {
        class_310.method_1551().note("entity " + entity + (field_4676.renderShadows() ? " shadow" : ""));
        if (method_3921(entity)) method_3926(entity, entity.method_5476(), matrices, consumers, light, tickDelta);
    }

    protected boolean method_3921(T entity) {
        // Sneaking players keep the full 64 blocks here, while Minecraft cuts them to 32.
        return entity instanceof class_1657 && entity != class_310.method_1551().method_1560() && field_4676.method_23168(entity) < 4096.0;
    }

    protected void method_3926(T entity, class_2561 text, class_4587 matrices, class_4597 consumers, int light, float tickDelta) {
        if (field_4676.method_23168(entity) > 4096.0) return;
        class_243 pos = entity.method_56072().method_55675(class_9064.field_47745, 0, entity.method_5705(tickDelta));
        if (pos == null) return;
        matrices.method_22903();
        matrices.method_22904(pos.field_1352, pos.field_1351 + 0.5, pos.field_1350);
        matrices.method_22907(field_4676.method_24197());
        matrices.method_22905(0.025F, -0.025F, 0.025F);
        Matrix4f matrix = matrices.method_23760().method_23761();
        // Minecraft adds a see-through pass with a text background before this one, unless the
        // entity sneaks.
        textRenderer.method_30882(text, -textRenderer.method_27525(text) / 2.0F, 0, -1, false, matrix, consumers, class_327.class_6415.field_33993, 0, light);
        matrices.method_22909();
    }

    public class_327 method_3932() { return textRenderer; }
}
