/*
 * Hooks the camera's update method so freelook can adjust the camera each frame, and lets
 * FreelookManager set the rotation directly through the CameraAccessor interface.
 */
package com.beldator.nots_client_5506686f.mixin;

import com.beldator.nots_client_5506686f.FreelookManager;

import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4184.class)
public abstract class CameraMixin implements FreelookManager.CameraAccessor {
    /**
     * Mixin supplies the body, which forwards to the target's setRotation, so FreelookManager can
     * set yaw and pitch after casting the camera to the accessor.
     */
    @Override
    @Invoker("setRotation")
    public abstract void nots$setRotation(float yaw, float pitch);

    /**
     * Runs at TAIL, so apply acts after update has finished and its changes are not overwritten
     * within the same update call.
     */
    @Inject(method = "update", at = @At("TAIL"))
    private void nots$freelook(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta, CallbackInfo ci) {
        FreelookManager.apply((class_4184) (Object) this, tickDelta);
    }
}
