// Stand-in for Minecraft 1.21's WorldRenderer: entities the dispatcher lets through, block entities, then weather.
package net.minecraft;

import org.joml.Matrix4f;

public class class_761 {
    private final class_310 client;
    private final class_4604 frustum = new class_4604();

    class_761(class_310 client) { this.client = client; }

    public void method_22710(class_9779 tickCounter, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, class_765 lightmap, Matrix4f positionMatrix, Matrix4f projectionMatrix) {
        float tickDelta = tickCounter.tickDelta();
        class_243 cam = camera.pos();
        class_4587 matrices = new class_4587();
        class_4597 consumers = new class_4597() {};
        class_898 dispatcher = client.method_1561();
        for (class_1297 entity : client.world.entities) {
            // The focused entity is skipped even while it sleeps, whereas Minecraft still draws a
            // sleeping focused entity in first person.
            if (entity == client.method_1560() && !camera.thirdPerson) continue;
            if (dispatcher.method_3950(entity, frustum, cam.field_1352, cam.field_1351, cam.field_1350)) {
                // Every entity gets full brightness, while Minecraft passes the light at the
                // entity's position.
                dispatcher.method_3954(entity, entity.method_23317() - cam.field_1352, entity.method_23318() - cam.field_1351, entity.method_23321() - cam.field_1350, entity.method_5705(tickDelta), tickDelta, matrices, consumers, 0xF000F0);
            }
        }
        for (class_2586 blockEntity : client.world.blockEntities) client.blockEntityRenderDispatcher.method_3555(blockEntity, tickDelta, matrices, consumers);
        method_22714(lightmap, tickDelta, cam.field_1352, cam.field_1351, cam.field_1350);
    }

    public void method_22714(class_765 manager, float tickDelta, double cameraX, double cameraY, double cameraZ) { client.note("weather"); }
}
