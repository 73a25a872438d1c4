/*
 * Changes two client behaviours: it clears the attack cooldown counter before input handling when
 * either of two modules is on, and it swaps the title screen for NotsMainMenuScreen when Custom
 * Main Menu is enabled.
 */
package com.beldator.nots_client_5506686f.mixin;

import com.beldator.nots_client_5506686f.NotsClient;
import com.beldator.nots_client_5506686f.gui.NotsMainMenuScreen;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class MinecraftClientMixin {
    @Shadow public int field_1771;

    @Inject(method = "handleInputEvents", at = @At("HEAD"))
    private void nots$hitDelayAndFastInventory(CallbackInfo ci) {
        // Clear any pending attack cooldown
        if (NotsClient.MODULES.enabled("Hit Delay Fix") || NotsClient.MODULES.enabled("Fast Inventory")) {
            // Positive values become 0 and zero or negative values are kept; for example, 4
            // becomes 0 and -2 stays -2.
            field_1771 = Math.min(field_1771, 0);
        }
    }

    @Inject(method = "setScreen", at = @At("HEAD"), cancellable = true)
    private void nots$replaceTitleScreen(class_437 screen, CallbackInfo ci) {
        if (screen instanceof class_442 && NotsClient.MODULES.enabled("Custom Main Menu")) {
            // The replacement call goes through this same hook again, and it is cancelled only if
            // the new screen is also an instance of class_442.
            ci.cancel();
            ((class_310) (Object) this).method_1507(new NotsMainMenuScreen());
        }
    }
}
