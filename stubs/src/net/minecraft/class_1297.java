// Stand-in for Minecraft 1.21's Entity: position, look angles, size and name.
package net.minecraft;

import java.util.UUID;

public class class_1297 implements class_5568, class_1275 {
    private static int lastId;
    final int id = ++lastId;
    final String type;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    public float field_5982;
    public float field_6004;
    final float height;
    private boolean sprinting;

    class_1297(String type, double x, double y, double z, float height) {
        this.type = type; this.x = x; this.y = y; this.z = z; this.height = height;
    }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    @Override public UUID method_5667() { return uuid; }
    @Override public class_2561 method_5476() { return class_2561.method_43470(type); }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public float method_5705(float tickDelta) { return class_3532.method_16439(tickDelta, field_5982, yaw); }
    float pitch(float tickDelta) { return class_3532.method_16439(tickDelta, field_6004, pitch); }
    public void method_5636(float bodyYaw) {}
    public void method_5847(float headYaw) {}
    public boolean method_5624() { return sprinting; }
    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }
    /**
     * The eye is put at 0.9 of the height here (1.62 for a 1.8 player), where the game uses each
     * entity's own eye height, 0.85 of the height by default.
     */
    public class_243 method_33571() { return new class_243(x, y + height * 0.9, z); }
    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }
    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }
    public class_9066 method_56072() { return new class_9066(height + 0.5F); }

    public class_2350 method_5735() { return class_2350.values()[Math.floorMod(Math.round(yaw / 90.0F), 4)]; }

    public void method_5872(double cursorDeltaX, double cursorDeltaY) {
        float dPitch = (float) cursorDeltaY * 0.15F, dYaw = (float) cursorDeltaX * 0.15F;
        pitch = class_3532.method_15363(pitch + dPitch, -90.0F, 90.0F);
        yaw += dYaw;
        field_6004 = class_3532.method_15363(field_6004 + dPitch, -90.0F, 90.0F);
        field_5982 += dYaw;
    }

    /** Start of a tick: the last tick's angles become the previous ones. */
    void baseTick() { field_5982 = yaw; field_6004 = pitch; }

    @Override public String toString() { return "#" + id + " " + method_5476().getString(); }
}
