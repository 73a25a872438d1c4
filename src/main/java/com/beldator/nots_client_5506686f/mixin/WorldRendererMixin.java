/*
 * Skips weather rendering entirely when No Weather, Weather Optimizer or GPU Optimization is on,
 * by cancelling renderWeather before it starts; with all three off, the vanilla method runs as
 * usual.
 */
package com.beldator.nots_client_5506686f.mixin;

import com.beldator.nots_client_5506686f.NotsClient;

import net.minecraft.class_761;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public abstract class WorldRendererMixin {
    @Inject(method = "renderWeather", at = @At("HEAD"), cancellable = true)
    private void nots$hideWeather(class_765 manager, float tickDelta, double cameraX, double cameraY, double cameraZ, CallbackInfo ci) {
        if (NotsClient.MODULES.enabled("No Weather") || NotsClient.MODULES.enabled("Weather Optimizer") || NotsClient.MODULES.enabled("GPU Optimization")) ci.cancel();
    }
}
