/*
 * Replaces the HUD's crosshair with the mod's own while the Better Crosshair module is enabled:
 * the injection runs first in renderCrosshair, draws through NotsFeatures.renderCustomCrosshair
 * with the client instance, then cancels the rest of the method.
 */
package com.beldator.nots_client_5506686f.mixin;

import com.beldator.nots_client_5506686f.NotsClient;
import com.beldator.nots_client_5506686f.NotsFeatures;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class InGameHudMixin {
    /**
     * The custom crosshair replaces the game's.
     */
    @Inject(method = "renderCrosshair", at = @At("HEAD"), cancellable = true)
    private void nots$betterCrosshair(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        // With the module off it returns without cancelling, so the game draws its usual
        // crosshair.
        if (!NotsClient.MODULES.enabled("Better Crosshair")) return;
        NotsFeatures.renderCustomCrosshair(context, class_310.method_1551());
        // Cancelling only after the custom draw leaves exactly one crosshair on screen.
        ci.cancel();
    }
}
