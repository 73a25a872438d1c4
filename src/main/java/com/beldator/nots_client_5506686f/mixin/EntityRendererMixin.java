/*
 * Changes how entities and their labels are culled, shown and drawn. shouldRender can be forced to
 * false, and hasLabel can be forced to true. renderLabelIfPresent is replaced by custom drawing
 * for players or forced own nametags, with a distance-based scale, an optional crown glyph and
 * background, and a second pass when labels show through walls. NotsFeatures and the module
 * registry in NotsClient make every decision.
 */
package com.beldator.nots_client_5506686f.mixin;

import com.beldator.nots_client_5506686f.NotsClient;
import com.beldator.nots_client_5506686f.NotsFeatures;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_897;
import net.minecraft.class_898;
import net.minecraft.class_9064;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_897.class)
public abstract class EntityRendererMixin<T extends class_1297> {
    @Shadow protected class_898 field_4676;
    @Shadow public abstract class_327 method_3932();

    @Inject(method = "shouldRender", at = @At("HEAD"), cancellable = true)
    private void nots$cullEntity(T entity, class_4604 frustum, double x, double y, double z, CallbackInfoReturnable<Boolean> cir) {
        // Only ever forces false; when the check fails, vanilla culling decides as usual.
        if (NotsFeatures.shouldCullEntity(entity)) cir.setReturnValue(false);
    }

    @Inject(method = "hasLabel", at = @At("RETURN"), cancellable = true)
    private void nots$forcePlayerLabel(T entity, CallbackInfoReturnable<Boolean> cir) {
        // Runs after vanilla has decided and only turns false into true, so it never hides a label
        // that vanilla would show.
        if (!cir.getReturnValue() && NotsFeatures.shouldForceNametag(entity)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "renderLabelIfPresent", at = @At("HEAD"), cancellable = true)
    private void nots$customNametag(T entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light, float tickDelta, CallbackInfo ci) {
        // With the next check, the custom path runs only when the entity is a player or a forced
        // own nametag, and the crown module is on or the nametag is forced; returning here leaves
        // vanilla drawing in place.
        if (!(entity instanceof class_1657) && !NotsFeatures.shouldForceOwnNametag(entity)) return;
        if (!NotsClient.MODULES.enabled("Premium Nametag Crowns") && !NotsFeatures.shouldForceOwnNametag(entity)) return;
        double distanceSq = field_4676.method_23168(entity);
        // Beyond 64 blocks the label is hidden entirely
        if (distanceSq > 4096.0) {
            ci.cancel();
            return;
        }
        class_243 labelPos = entity.method_56072().method_55675(class_9064.field_47745, 0, entity.method_5705(tickDelta));
        // A null position also falls back to vanilla drawing, which is safe because nothing has
        // been pushed onto the matrix stack yet.
        if (labelPos == null) return;
        class_2561 label = NotsFeatures.nametag(entity, text);
        class_327 renderer = method_3932();
        float distance = (float) Math.sqrt(distanceSq);
        float scaleSetting = (float) NotsFeatures.level("Premium Nametag Crowns", "Scale", 100.0) / 100f;
        // At the default Scale of 100: at 6 blocks, 6/12 = 0.5 clamps up to 0.75, giving 0.01875;
        // at 12 blocks the factor is 1.0; from 19.8 blocks on it stays at 1.65.
        float scale = 0.025f * scaleSetting * Math.max(0.75f, Math.min(1.65f, distance / 12f));
        boolean throughWalls = NotsFeatures.nametagThroughWalls();
        boolean background = NotsFeatures.nametagBackground();
        boolean shadow = NotsFeatures.nametagShadow();

        matrices.method_22903();
        matrices.method_22904(labelPos.field_1352, labelPos.field_1351 + 0.55, labelPos.field_1350);
        matrices.method_22907(field_4676.method_24197());
        // The negative Y flips the vertical axis for text drawing; this push is balanced by the
        // pop just before cancelling.
        matrices.method_22905(scale, -scale, scale);
        Matrix4f matrix = matrices.method_23760().method_23761();
        boolean crownIcon = entity instanceof class_1657 player && NotsFeatures.nametagCrown(player);
        // Centres the label on half its measured width; with a crown, the label moves 5 units
        // right and the glyph is drawn 10 units left of the label's start.
        float x = (-renderer.method_27525(label) / 2f) + (crownIcon ? 5.0f : 0f);
        // Gives an alpha-only colour: the option value read with 0.35, times 255, shifted into the
        // top byte. For example, 0.25 gives 63 << 24 = 0x3F000000, and a 0 means no background.
        int backgroundColor = background ? (int) (class_310.method_1551().field_1690.method_19343(0.35f) * 255f) << 24 : 0;
        class_327.class_6415 layer = throughWalls ? class_327.class_6415.field_33994 : class_327.class_6415.field_33993;
        // Through walls, a fixed packed light value replaces the light passed in, so the label's
        // brightness no longer follows the light around the entity.
        int packedLight = throughWalls ? 0xF000F0 : light;
        if (crownIcon) {
            renderer.method_27521("♛", x - 10f, 0f, 0xFFFFD76A, shadow, matrix, vertexConsumers, layer, 0, packedLight);
        }
        renderer.method_30882(label, x, 0f, -1, shadow, matrix, vertexConsumers, layer, backgroundColor, packedLight);
        // Draw a second pass on the normal layer so the visible part stays crisp
        if (throughWalls) {
            if (crownIcon) renderer.method_27521("♛", x - 10f, 0f, 0xFFFFD76A, shadow, matrix, vertexConsumers, class_327.class_6415.field_33993, 0, packedLight);
            renderer.method_30882(label, x, 0f, -1, shadow, matrix, vertexConsumers, class_327.class_6415.field_33993, 0, packedLight);
        }
        matrices.method_22909();
        // Cancelling skips vanilla's own label drawing, so the label is not drawn a second time.
        ci.cancel();
    }
}
