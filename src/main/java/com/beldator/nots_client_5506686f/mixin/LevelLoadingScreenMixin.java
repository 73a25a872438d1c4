/*
 * When the Loading Screen module is on, NotsLoadingOverlay replaces the drawing of this screen;
 * otherwise vanilla rendering is unchanged.
 */
package com.beldator.nots_client_5506686f.mixin;

import com.beldator.nots_client_5506686f.NotsClient;
import com.beldator.nots_client_5506686f.gui.NotsLoadingOverlay;

import net.minecraft.class_332;
import net.minecraft.class_3928;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3928.class)
public abstract class LevelLoadingScreenMixin {
    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void nots$customLoading(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (!NotsClient.MODULES.enabled("Loading Screen")) return;
        NotsLoadingOverlay.render(context, delta);
        // Cancelling after the overlay has drawn stops vanilla content from painting over it.
        ci.cancel();
    }
}
