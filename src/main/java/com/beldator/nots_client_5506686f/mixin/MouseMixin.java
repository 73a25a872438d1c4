/*
 * Sends mouse movement to FreelookManager while freelook is active, and counts left and right
 * presses for the HUD click counter. During freelook, updateMouse is taken over entirely;
 * onMouseButton only observes presses and never changes them.
 */
package com.beldator.nots_client_5506686f.mixin;

import com.beldator.nots_client_5506686f.FreelookManager;
import com.beldator.nots_client_5506686f.NotsClient;

import net.minecraft.class_310;
import net.minecraft.class_312;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public abstract class MouseMixin {
    @Shadow @Final private class_310 field_1779;
    @Shadow private double field_1789;
    @Shadow private double field_1787;

    @Inject(method = "updateMouse", at = @At("HEAD"), cancellable = true)
    private void nots$freelookMouse(double timeDelta, CallbackInfo ci) {
        if (!FreelookManager.active() || field_1779.field_1724 == null) return;
        // Same sensitivity curve as vanilla, with optional inverted Y
        double base = field_1779.field_1690.method_42495().method_41753() * 0.6F + 0.2F;
        // Cubic curve from the sensitivity option: 0.5 gives a base of 0.5 and a scale of 0.125 ×
        // 8 = 1.0; 1.0 gives a base of 0.8 and a scale of 4.096.
        double scale = base * base * base * 8.0;
        FreelookManager.rotate(field_1789 * scale, field_1787 * scale * (field_1779.field_1690.method_42438().method_41753() ? -1.0 : 1.0));
        // Clearing the accumulated deltas stops them from being applied again on the next update,
        // and cancelling stops vanilla's update from using them.
        field_1789 = 0;
        field_1787 = 0;
        ci.cancel();
    }

    @Inject(method = "onMouseButton", at = @At("HEAD"))
    private void nots$trackCps(long window, int button, int action, int mods, CallbackInfo ci) {
        // Counts only presses in the game window while no screen is open; button 0 is left, 1
        // right.
        if (window != field_1779.method_22683().method_4490() || field_1779.field_1755 != null || action != GLFW.GLFW_PRESS) return;
        if (button == 0) NotsClient.HUD.click(false);
        else if (button == 1) NotsClient.HUD.click(true);
    }
}
