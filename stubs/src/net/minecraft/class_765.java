// Stand-in for Minecraft 1.21's LightmapTextureManager: notes the brightness of the darkest light level.
package net.minecraft;

public class class_765 {
    public void method_3313(float delta) {
        class_310 client = class_310.method_1551();
        client.note(String.format("brightness %.2f", method_23284(client.world.dimension, 0)));
    }

    public static float method_23284(class_2874 type, int lightLevel) {
        float level = lightLevel / 15.0F;
        return class_3532.method_16439(type.ambientLight, level / (4.0F - 3.0F * level), 1.0F);
    }
}
