// Stand-in for Minecraft 1.21's Camera: at the focused entity's eyes (4 blocks behind in third person), turned its way.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    private float yaw, pitch;
    private class_243 pos = new class_243(0, 0, 0);
    final Quaternionf rotation = new Quaternionf();
    boolean thirdPerson;

    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        this.thirdPerson = thirdPerson;
        method_19325(focusedEntity.method_5705(tickDelta), focusedEntity.pitch(tickDelta));
        class_243 eye = focusedEntity.method_33571();
        // The front view only flips the offset and never turns the camera around, and nothing
        // clips the distance against blocks as Minecraft does.
        double back = thirdPerson ? (inverseView ? -4.0 : 4.0) : 0.0, yawRad = Math.toRadians(yaw);
        pos = new class_243(eye.field_1352 + Math.sin(yawRad) * back, eye.field_1351, eye.field_1350 - Math.cos(yawRad) * back);
    }

    protected void method_19325(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
        rotation.rotationYXZ((float) Math.toRadians(-yaw), (float) Math.toRadians(pitch), 0.0F);
    }

    float yaw() { return yaw; }
    float pitch() { return pitch; }
    class_243 pos() { return pos; }
}
