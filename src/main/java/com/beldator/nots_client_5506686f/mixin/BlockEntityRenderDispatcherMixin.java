/*
 * Skips drawing a block entity whenever NotsFeatures.shouldCullBlockEntity answers true for its
 * position, by cancelling the dispatcher's render call at its head so nothing of the game's own
 * rendering runs for it.
 */
package com.beldator.nots_client_5506686f.mixin;

import com.beldator.nots_client_5506686f.NotsFeatures;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_824;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_824.class)
public abstract class BlockEntityRenderDispatcherMixin {
    /**
     * Measured from the block's centre.
     */
    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private <E extends class_2586> void nots$cullBlockEntity(E blockEntity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, CallbackInfo ci) {
        class_2338 pos = blockEntity.method_11016();
        // The integer block coordinates are shifted by half a block on each axis, so a chest at 5
        // 64 0 is tested at 5.5 64.5 0.5.
        if (NotsFeatures.shouldCullBlockEntity(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5)) ci.cancel();
    }
}
