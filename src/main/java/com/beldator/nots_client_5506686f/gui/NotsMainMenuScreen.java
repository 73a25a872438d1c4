/*
 * Shows a replacement title screen with a centred column of four buttons and a small corner
 * button. The column buttons open the singleplayer, multiplayer and options screens or quit, and
 * the corner button opens NotsClickGui on the shared NotsClient.MODULES and NotsClient.CONFIG.
 * Each frame paints its own animated purple background, then the title, then the buttons through
 * the superclass, then the footer text. The ticks field collects frame time and drives all of the
 * motion.
 */
package com.beldator.nots_client_5506686f.gui;

import com.beldator.nots_client_5506686f.NotsClient;

import net.minecraft.class_155;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_526;

public final class NotsMainMenuScreen extends class_437 {
    /**
     * Running sum of every delta passed to render. It only grows and offsets the particles and
     * pulsing lines.
     */
    private float ticks;

    public NotsMainMenuScreen() {
        super(class_2561.method_43470("N0T'S Client"));
    }

    @Override
    protected void method_25426() {
        int buttonWidth = 180;
        int buttonHeight = 22;
        // Centres the 180 px column but keeps it at least 24 px from the left edge. On a 320 px
        // wide screen left is 160 - 90 = 70.
        int left = Math.max(24, this.field_22789 / 2 - buttonWidth / 2);
        // Keeps the first button at least 104 px down so the title has room. At height 240, top is
        // 116 and the Quit button ends at 116 + 84 + 22 = 222.
        int top = Math.max(104, this.field_22790 / 2 - 4);

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Singleplayer"), button -> this.field_22787.method_1507(new class_526(this))).method_46434(left, top, buttonWidth, buttonHeight).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Multiplayer"), button -> this.field_22787.method_1507(new class_500(this))).method_46434(left, top + 28, buttonWidth, buttonHeight).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Options"), button -> this.field_22787.method_1507(new class_429(this, this.field_22787.field_1690))).method_46434(left, top + 56, buttonWidth, buttonHeight).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Quit"), button -> this.field_22787.method_1592()).method_46434(left, top + 84, buttonWidth, buttonHeight).method_46431());
        // Placed 70 px in from the right edge and 8 px from the top, apart from the centred
        // column.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("N0T'S"), button -> this.field_22787.method_1507(new NotsClickGui(NotsClient.MODULES, NotsClient.CONFIG))).method_46434(this.field_22789 - 70, 8, 58, 18).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Advancing by delta makes the animation speed follow elapsed frame time rather than frame
        // count.
        this.ticks += delta;
        this.drawAnimatedBackground(context);
        int center = this.field_22789 / 2;
        int titleY = Math.max(26, this.field_22790 / 2 - 122);
        context.method_25303(this.field_22793, "N0T'S Client", center - this.field_22793.method_1727("N0T'S Client") / 2, titleY, 0xFFE9D7FF);
        // Drawn after the background and title so the buttons sit on top of them; the footer
        // strings come afterwards and overlay everything.
        super.method_25394(context, mouseX, mouseY, delta);
        String version = "Fabric 1.21 | " + class_155.method_16673().method_48019();
        context.method_25303(this.field_22793, version, 8, this.field_22790 - 18, 0xFFCBB7FF);
        context.method_25303(this.field_22793, "Lightweight PvP and optimization client", this.field_22789 - this.field_22793.method_1727("Lightweight PvP and optimization client") - 8, this.field_22790 - 18, 0xFFCBB7FF);
    }

    private void drawAnimatedBackground(class_332 context) {
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF07000F);
        for (int y = 0; y < this.field_22790; y += 2) {
            // Alpha ramps from 120 at the top to just under 190 at the bottom. Math.max avoids
            // division by zero when the height is 0.
            int alpha = 120 + y * 70 / Math.max(1, this.field_22790);
            context.method_25294(0, y, this.field_22789, y + 2, alpha << 24 | 0x17002D);
        }
        // Particle count follows screen area, clamped to 28..90. For example, 854 × 480 / 9000
        // gives 45.
        int particleCount = Math.max(28, Math.min(90, this.field_22789 * this.field_22790 / 9000));
        for (int i = 0; i < particleCount; i++) {
            // Speed depends on i % 5 for x and on i % 7 for y. floorMod wraps each particle across
            // a band 40 px wider than the screen, and the -20 shift lets it leave and re-enter
            // off-screen.
            int baseX = Math.floorMod(i * 73 + (int) (this.ticks * (0.45F + (i % 5) * 0.12F)), this.field_22789 + 40) - 20;
            int baseY = Math.floorMod(i * 41 + (int) (this.ticks * (0.22F + (i % 7) * 0.07F)), this.field_22790 + 40) - 20;
            int radius = 1 + i % 3;
            int alpha = 48 + (i % 4) * 18;
            int color = (alpha << 24) | (i % 2 == 0 ? 0x8B3DFF : 0xC76BFF);
            context.method_25294(baseX, baseY, baseX + radius, baseY + radius, color);
        }
        for (int y = 0; y < this.field_22790; y += 26) {
            // The sine keeps alpha between 12 and 28. Adding y to the phase makes each line, drawn
            // every 26 px, pulse out of step with its neighbours.
            int alpha = 12 + (int) ((Math.sin((this.ticks + y) * 0.022F) + 1.0) * 8.0);
            context.method_25294(0, y, this.field_22789, y + 1, (alpha << 24) | 0x7B2DFF);
        }
    }

    /** The animated background takes the place of the game's, which super.method_25394 would draw over it. */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public boolean method_25422() {
        return false;
    }
}
