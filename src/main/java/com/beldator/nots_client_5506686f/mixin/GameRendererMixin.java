/*
 * Turns off several vanilla view effects when named modules are on: the hurt tilt, the floating
 * item shown by showFloatingItem, view bobbing, the hand while a shield is in use, and UI blur.
 * Each hook reads NotsClient.MODULES at call time, so toggling a module takes effect on the next
 * call without any stored state.
 */
package com.beldator.nots_client_5506686f.mixin;

import com.beldator.nots_client_5506686f.NotsClient;
import com.beldator.nots_client_5506686f.NotsFeatures;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public abstract class GameRendererMixin {
    @Shadow @Final class_310 field_4015;

    @Inject(method = "tiltViewWhenHurt", at = @At("HEAD"), cancellable = true)
    private void nots$noHurtCamera(class_4587 matrices, float tickDelta, CallbackInfo ci) {
        if (NotsClient.MODULES.enabled("No Hurt Camera")) ci.cancel();
    }

    @Inject(method = "showFloatingItem", at = @At("HEAD"), cancellable = true)
    private void nots$noTotemAnimation(class_1799 floatingItem, CallbackInfo ci) {
        if (NotsClient.MODULES.enabled("No Totem Animation")) ci.cancel();
    }

    @Inject(method = "bobView", at = @At("HEAD"), cancellable = true)
    private void nots$reducedAnimations(class_4587 matrices, float tickDelta, CallbackInfo ci) {
        // Any one of the three modules is enough to turn off bobbing.
        if (NotsClient.MODULES.enabled("No Animations") || NotsClient.MODULES.enabled("Reduced Animations") || NotsClient.MODULES.enabled("Animation Optimizer")) ci.cancel();
    }

    @Inject(method = "renderHand", at = @At("HEAD"), cancellable = true)
    private void nots$noShieldOverlay(class_4184 camera, float tickDelta, Matrix4f positionMatrix, CallbackInfo ci) {
        // Skip hand rendering while the player is actively using a shield
        if (NotsFeatures.hideShieldHand() && field_4015.field_1724 != null && field_4015.field_1724.method_6115() && field_4015.field_1724.method_6030().method_31574(class_1802.field_8255)) {
            // Reached only when a player exists, is using an item, and that item matches the
            // shield item; the null test comes first so the later calls never run without a
            // player.
            ci.cancel();
        }
    }

    @ModifyVariable(method = "renderBlur", at = @At("HEAD"), argsOnly = true)
    private float nots$noUiBlur(float delta) {
        // The delta argument is replaced with zero rather than cancelling the call, so renderBlur
        // still runs.
        return NotsClient.MODULES.enabled("No UI Blur") ? 0f : delta;
    }
}
