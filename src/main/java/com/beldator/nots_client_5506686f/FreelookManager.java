/*
 * Holding the Freelook module's key turns the camera without turning the player. On the first tick
 * the key is down, tick captures the facing of the camera entity (or the player), then pins the
 * player's rotation to it every tick. rotate adds mouse deltas to separate camera angles, and
 * apply writes them onto the camera through CameraAccessor. All state is static and shared, and
 * rotate and apply do nothing until tick has set active. Releasing the key writes the captured
 * facing back once through restore.
 */
package com.beldator.nots_client_5506686f;

import com.beldator.nots_client_5506686f.module.ClientModule;
import com.beldator.nots_client_5506686f.module.Setting;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_4184;

public final class FreelookManager {
    private static boolean active;
    /**
     * cameraYaw and cameraPitch are where the freelook camera points; normalYaw and normalPitch
     * are the facing captured at activation. The previous pair holds the values from before the
     * last rotate call.
     */
    private static float cameraYaw, cameraPitch, previousCameraYaw, previousCameraPitch, normalYaw, normalPitch;

    private FreelookManager() {}

    public static void tick(class_310 client) {
        ClientModule freelook = NotsClient.MODULES.get("Freelook");
        // Freelook works only when the module exists and is on, has a bound key (key >= 0),
        // field_1755 is null, a player exists and method_1569 is true. Otherwise down is false,
        // which ends an active session.
        boolean enabled = freelook != null && freelook.enabled && freelook.key >= 0 && client.field_1755 == null && client.field_1724 != null && client.method_1569();
        boolean down = enabled && client.method_22683() != null && class_3675.method_15987(client.method_22683().method_4490(), freelook.key);
        // This is edge-triggered: capture happens only on the tick active flips on. The previous
        // angles are set equal to the current ones, so the first smoothed frame does not blend
        // from stale values.
        if (down && !active) {
            class_1297 source = client.method_1560() == null ? client.field_1724 : client.method_1560();
            active = true;
            normalYaw = source.method_36454(); normalPitch = source.method_36455();
            cameraYaw = normalYaw; cameraPitch = normalPitch;
            previousCameraYaw = cameraYaw; previousCameraPitch = cameraPitch;
        } else if (!down && active) { restore(client); active = false; }
        // While active, every tick overwrites the player's yaw and pitch setters and the listed
        // fields with the captured facing. Any other turning of the player during freelook is
        // undone here.
        if (active && client.field_1724 != null) {
            client.field_1724.method_36456(normalYaw); client.field_1724.method_36457(normalPitch);
            client.field_1724.method_5847(normalYaw); client.field_1724.method_5636(normalYaw);
            client.field_1724.field_5982 = normalYaw; client.field_1724.field_6004 = normalPitch;
            client.field_1724.field_6259 = normalYaw; client.field_1724.field_6220 = normalYaw;
        }
    }

    public static boolean active() { return active; }

    public static void rotate(double dx, double dy) {
        if (!active) return;
        // The Sensitivity setting is a percent clamped to 20..200, so s ranges from 0.2 to 2.0.
        // For example, dx = 10 at 100% adds 10 * 1.0 * 0.15 = 1.5 degrees of yaw.
        double s = Math.max(20, Math.min(200, NotsFeatures.level("Freelook", "Sensitivity", 100))) / 100.0;
        previousCameraYaw = cameraYaw; previousCameraPitch = cameraPitch;
        cameraYaw = (float) (cameraYaw + dx * s * 0.15F);
        // Pitch is clamped to -90..90, but yaw is left unbounded.
        cameraPitch = class_3532.method_15363((float) (cameraPitch + dy * s * 0.15F), -90, 90);
    }

    public static void apply(class_4184 camera, float tickDelta) {
        if (!active || !(camera instanceof CameraAccessor accessor)) return;
        boolean smooth = bool("Freelook", "Smooth Camera", true);
        // With Smooth Camera on (the default), each angle blends from its previous to its current
        // value by tickDelta. For example, previous 10, current 20 and tickDelta 0.5 give 15.
        float yaw = smooth ? class_3532.method_16439(tickDelta, previousCameraYaw, cameraYaw) : cameraYaw;
        float pitch = smooth ? class_3532.method_16439(tickDelta, previousCameraPitch, cameraPitch) : cameraPitch;
        accessor.nots$setRotation(yaw, pitch);
    }

    private static boolean bool(String module, String setting, boolean fallback) {
        ClientModule m = NotsClient.MODULES.get(module);
        Setting s = m == null ? null : m.setting(setting);
        return s == null ? fallback : s.boolValue;
    }

    /**
     * This makes the same writes as the active branch of tick, done once on release. With no
     * player it returns, and the captured facing is dropped.
     */
    private static void restore(class_310 client) {
        if (client.field_1724 == null) return;
        client.field_1724.method_36456(normalYaw); client.field_1724.method_36457(normalPitch);
        client.field_1724.method_5847(normalYaw); client.field_1724.method_5636(normalYaw);
        client.field_1724.field_5982 = normalYaw; client.field_1724.field_6004 = normalPitch;
        client.field_1724.field_6259 = normalYaw; client.field_1724.field_6220 = normalYaw;
    }

    public interface CameraAccessor { void nots$setRotation(float yaw, float pitch); }
}
