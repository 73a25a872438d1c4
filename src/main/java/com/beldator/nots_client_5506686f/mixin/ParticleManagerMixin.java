/*
 * Discards particles before the particle manager adds them whenever
 * NotsFeatures.shouldDropParticle says so.
 */
package com.beldator.nots_client_5506686f.mixin;

import com.beldator.nots_client_5506686f.NotsFeatures;

import net.minecraft.class_702;
import net.minecraft.class_703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_702.class)
public abstract class ParticleManagerMixin {
    /**
     * The descriptor picks the overload taking a single particle, and the check is asked once for
     * each particle, so a percentage setting can drop some particles and keep others.
     */
    @Inject(method = "addParticle(Lnet/minecraft/class_703;)V", at = @At("HEAD"), cancellable = true)
    private void nots$dropParticle(class_703 particle, CallbackInfo ci) {
        if (NotsFeatures.shouldDropParticle()) ci.cancel();
    }
}
