// Stand-in for Minecraft 1.21's InGameHud: the crosshair, then the HUD callbacks of mods.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
    private final class_310 client;

    class_329(class_310 client) { this.client = client; }

    public void method_1753(class_332 context, class_9779 tickCounter) {
        if (client.field_1690.field_1842) return;
        method_1736(context, tickCounter);
        for (HudRenderCallback callback : HudRenderCallback.EVENT.listeners()) callback.onHudRender(context, tickCounter);
    }

    /**
     * Drawn in every perspective here, while Minecraft draws the crosshair only in first person.
     */
    private void method_1736(class_332 context, class_9779 tickCounter) {
        int x = context.method_51421() / 2, y = context.method_51443() / 2;
        context.method_25294(x - 4, y, x + 5, y + 1, 0xFFFFFFFF);
        context.method_25294(x, y - 4, x + 1, y + 5, 0xFFFFFFFF);
        client.note("crosshair");
    }
}
