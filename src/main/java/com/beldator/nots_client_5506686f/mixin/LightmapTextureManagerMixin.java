/*
 * Lifts the value getBrightness returns for a light level while FullBright is enabled, acting at
 * the method's return so the game's computed value can be compared first.
 */
package com.beldator.nots_client_5506686f.mixin;

import com.beldator.nots_client_5506686f.NotsClient;
import com.beldator.nots_client_5506686f.NotsFeatures;

import net.minecraft.class_2874;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_765.class)
public abstract class LightmapTextureManagerMixin {
    /**
     * With FullBright on, every light level is at least as bright as its strength.
     */
    @Inject(method = "getBrightness", at = @At("RETURN"), cancellable = true)
    private static void nots$fullBright(class_2874 type, int lightLevel, CallbackInfoReturnable<Float> cir) {
        // The maximum never darkens a level: with a strength of 0.6 a level computing 0.2 becomes
        // 0.6, while one computing 0.9 stays 0.9. The strength is read as a double and narrowed to
        // float.
        if (NotsClient.MODULES.enabled("FullBright")) cir.setReturnValue(Math.max(cir.getReturnValueF(), (float) NotsFeatures.fullBrightStrength()));
    }
}
