/*
 * Answers render-time questions for the client from the module registry in NotsClient.MODULES:
 * whether an entity, block entity or particle is skipped, how nametags are built and when they are
 * forced, HUD colours and flags, and how the custom crosshair is drawn. Every query reads settings
 * through level or bool, which return a hard-coded default when the module or setting is absent,
 * so no module has to exist. Nothing is cached: modules are looked up again on each call, so
 * changed settings apply on the next call. The class keeps no state and cannot be instantiated.
 */
package com.beldator.nots_client_5506686f;

import com.beldator.nots_client_5506686f.module.ClientModule;
import com.beldator.nots_client_5506686f.module.Setting;

import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1533;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5250;
import net.minecraft.class_640;

public final class NotsFeatures {
    private NotsFeatures() {
    }

    /**
     * Rules are tried in a fixed order and the first match decides. No Render beats every distance
     * rule, and class_1657 entities escape it only while Keep Players is on (default true).
     * Distances from method_5858 are compared with squared limits, so a Cull Distance of 96 means
     * a limit of 9216. The field_1724 entity itself, or any entity while field_1724 is null, is
     * never culled.
     */
    public static boolean shouldCullEntity(class_1297 entity) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || entity == client.field_1724) return false;
        if (NotsClient.MODULES.enabled("No Render") && (!(entity instanceof class_1657) || !bool(NotsClient.MODULES.get("No Render"), "Keep Players", true))) return true;
        double distance = client.field_1724.method_5858(entity);
        // The class_1542 rule reads its distance from Entity Culling even when only Smart
        // Visibility is enabled, falling back to 96.
        if (entity instanceof class_1542 && (NotsClient.MODULES.enabled("Entity Culling") || NotsClient.MODULES.enabled("Smart Visibility"))) return distance > squared("Entity Culling", "Cull Distance", 96.0);
        if (entity instanceof class_1533 && NotsClient.MODULES.enabled("Item Frame Optimizer")) return distance > squared("Item Frame Optimizer", "Frame Distance", 48.0);
        if (entity instanceof class_1531 && NotsClient.MODULES.enabled("Armor Stand Optimizer")) return distance > squared("Armor Stand Optimizer", "Stand Distance", 48.0);
        // Entities that are class_1657 are left out of the class_1309 rule.
        if (entity instanceof class_1309 && !(entity instanceof class_1657) && NotsClient.MODULES.enabled("Mob Optimizer")) return distance > squared("Mob Optimizer", "Mob Distance", 96.0);
        // This catches any entity not decided above, with a fixed limit of 48 compared as 2304
        // that no setting changes.
        if (NotsClient.PERFORMANCE.background && (NotsClient.MODULES.enabled("Background CPU Saver") || NotsClient.MODULES.enabled("Background GPU Saver"))) return distance > 48.0 * 48.0;
        return false;
    }

    /**
     * The coordinates are measured with method_5649 against the squared Tile Distance; with the
     * default 64, anything past a squared distance of 4096 is culled.
     */
    public static boolean shouldCullBlockEntity(double x, double y, double z) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || !NotsClient.MODULES.enabled("Block Entity Culling")) return false;
        double distance = client.field_1724.method_5649(x, y, z);
        return distance > squared("Block Entity Culling", "Tile Distance", 64.0);
    }

    /**
     * No Particles drops everything; otherwise any one of three modules turns on sampling. The
     * nested level call prefers Particle Optimizer's percent, then Reduced Particles', then 25,
     * and it reads these settings whether or not those modules are enabled.
     */
    public static boolean shouldDropParticle() {
        if (NotsClient.MODULES.enabled("No Particles")) return true;
        if (!NotsClient.MODULES.enabled("Reduced Particles") && !NotsClient.MODULES.enabled("Particle Optimizer") && !NotsClient.MODULES.enabled("GPU Optimization")) return false;
        double percent = level("Particle Optimizer", "Particle Percent", level("Reduced Particles", "Particle Percent", 25.0));
        // Cheap pseudo-random bucket taken from the nanosecond clock
        long bucket = (System.nanoTime() >>> 12) % 100L;
        // A particle is kept when its bucket in 0..99 is below the clamped percent, so the percent
        // is the share kept: at 25, buckets 25..99 drop about three quarters; 0 drops all and 100
        // or more keeps all.
        return bucket >= Math.max(0, Math.min(100, (int) percent));
    }

    /**
     * For class_1657 entities the original text is thrown away and rebuilt: optional coloured
     * prefix, the method_7334 name in field_1068, then health, ping, distance, armor and held item
     * in that order, each only when its setting is on. Other entities pass through unchanged,
     * except the field_1724 entity, which gets the prefix in front of a method_27661 copy of the
     * original.
     */
    public static class_2561 nametag(class_1297 entity, class_2561 original) {
        class_5250 base = class_2561.method_43470("");
        class_310 client = class_310.method_1551();
        if (entity instanceof class_1657 player) {
            ClientModule crowns = NotsClient.MODULES.get("Premium Nametag Crowns");
            if (client.field_1724 != null && entity == client.field_1724 && shouldApplyOwnNametag()) base.method_10852(class_2561.method_43470(prefix()).method_27692(nameColor()));
            base.method_10852(class_2561.method_43470(player.method_7334().getName()).method_27692(class_124.field_1068));
            if (crowns != null && crowns.enabled) {
                // Locale.ROOT keeps the format stable and %.0f rounds, so 19.6 shows as " 20"
                // followed by a heart.
                if (bool(crowns, "Show Health", true)) base.method_10852(class_2561.method_43470(String.format(Locale.ROOT, " %.0f\u2764", player.method_6032())).method_27692(class_124.field_1061));
                if (bool(crowns, "Show Ping", true) && client.method_1562() != null) {
                    // The method_5667 lookup can find no entry, and then the ping part is left
                    // out.
                    class_640 entry = client.method_1562().method_2871(player.method_5667());
                    if (entry != null) base.method_10852(class_2561.method_43470(" " + entry.method_2959() + "ms").method_27692(class_124.field_1080));
                }
                // Distance is skipped on the field_1724 entity, whose distance to itself would be
                // zero.
                if (bool(crowns, "Show Distance", true) && client.field_1724 != null && player != client.field_1724) base.method_10852(class_2561.method_43470(String.format(Locale.ROOT, " %.0fm", client.field_1724.method_5739(player))).method_27692(class_124.field_1075));
                if (bool(crowns, "Show Armor", false)) base.method_10852(class_2561.method_43470(" A" + player.method_6096()).method_27692(class_124.field_1078));
                if (bool(crowns, "Show Held Item", true)) {
                    class_1799 held = player.method_6047();
                    if (!held.method_7960()) base.method_10852(class_2561.method_43470(" " + held.method_7964().getString()).method_27692(class_124.field_1054));
                }
            }
            return base;
        }
        if (client.field_1724 != null && entity == client.field_1724 && shouldApplyOwnNametag()) return class_2561.method_43470(prefix()).method_27692(nameColor()).method_10852(original.method_27661());
        return original;
    }

    /**
     * Third Person Only counts as true when the setting is missing; then the tag is forced only
     * while method_31034 on the perspective returns false.
     */
    public static boolean shouldForceOwnNametag(class_1297 entity) {
        class_310 client = class_310.method_1551();
        return client.field_1724 != null && entity == client.field_1724 && shouldApplyOwnNametag() && (!thirdPersonOnly() || !client.field_1690.method_31044().method_31034());
    }

    /**
     * The own-tag check comes first. Otherwise a class_1657 is forced while crowns is enabled and
     * All Players is on (default true), its name is listed, or it is the field_1724 entity.
     */
    public static boolean shouldForceNametag(class_1297 entity) {
        if (shouldForceOwnNametag(entity)) return true;
        ClientModule crowns = NotsClient.MODULES.get("Premium Nametag Crowns");
        return entity instanceof class_1657 player && crowns != null && crowns.enabled && (bool(crowns, "All Players", true) || crownConfiguredFor(player) || player == class_310.method_1551().field_1724);
    }

    public static boolean nametagThroughWalls() {
        ClientModule module = NotsClient.MODULES.get("Premium Nametag Crowns");
        return module != null && module.enabled && bool(module, "Through Walls", false);
    }

    /**
     * Background and shadow ignore whether the module is enabled and return true when it is
     * missing, unlike Through Walls, which needs the module enabled.
     */
    public static boolean nametagBackground() {
        ClientModule module = NotsClient.MODULES.get("Premium Nametag Crowns");
        return module == null || bool(module, "Background Toggle", true);
    }

    public static boolean nametagShadow() {
        ClientModule module = NotsClient.MODULES.get("Premium Nametag Crowns");
        return module == null || bool(module, "Shadow Toggle", true);
    }

    public static boolean nametagCrown(class_1657 player) {
        ClientModule module = NotsClient.MODULES.get("Premium Nametag Crowns");
        return module != null && module.enabled && bool(module, "Crown Toggle", true) && crownConfiguredFor(player);
    }

    /**
     * Returns false for any positive Opacity; only zero or less hides the hand.
     */
    public static boolean hideShieldHand() {
        ClientModule module = NotsClient.MODULES.get("No Shield Overlay");
        return module != null && module.enabled && level("No Shield Overlay", "Opacity", 0.0) <= 0.0;
    }

    public static boolean hudBackground() {
        ClientModule module = NotsClient.MODULES.get("Custom HUD");
        return module == null || bool(module, "Render Backgrounds", true);
    }

    public static boolean hudShadow() {
        ClientModule module = NotsClient.MODULES.get("Custom HUD");
        return module == null || bool(module, "Text Shadow", true);
    }

    /**
     * Alpha is fixed at 255, so the defaults pack to 0xFFE6F7FF.
     */
    public static int hudColor() {
        return color(255,
                (int) level("Custom HUD", "Red", 230.0),
                (int) level("Custom HUD", "Green", 247.0),
                (int) level("Custom HUD", "Blue", 255.0));
    }

    /**
     * Strength is a percentage mapped into 0.25..1.0: 100 gives 1.0, 10 is raised to 0.25 and 150
     * is capped at 1.0.
     */
    public static double fullBrightStrength() {
        return Math.max(0.25, Math.min(1.0, level("FullBright", "Strength", 100.0) / 100.0));
    }

    /**
     * Nothing is drawn when the module is off or field_1842 is set. Each arm is a method_25294
     * rectangle given by two corners around the screen centre: size is arm length, gap is the
     * space from the centre and thickness is at least 1. Dynamic Gap adds 2 to the gap while
     * method_5624 returns true.
     */
    public static void renderCustomCrosshair(class_332 context, class_310 client) {
        ClientModule module = NotsClient.MODULES.get("Better Crosshair");
        if (module == null || !module.enabled || client.field_1690.field_1842) return;
        int centerX = context.method_51421() / 2;
        int centerY = context.method_51443() / 2;
        int size = (int) level("Better Crosshair", "Size", 5.0);
        int gap = (int) level("Better Crosshair", "Gap", 4.0);
        int thickness = Math.max(1, (int) level("Better Crosshair", "Thickness", 1.0));
        Setting dynamic = module.setting("Dynamic Gap");
        if (dynamic != null && dynamic.boolValue && client.field_1724 != null && client.field_1724.method_5624()) gap += 2;
        int color = color(
                (int) level("Better Crosshair", "Alpha", 230.0),
                (int) level("Better Crosshair", "Red", 0.0),
                (int) level("Better Crosshair", "Green", 220.0),
                (int) level("Better Crosshair", "Blue", 170.0));
        Setting style = module.setting("Style");
        // A missing Style means Minimal, and an unknown option falls to the default branch, which
        // draws four arms offset by thickness / 2.
        String selectedStyle = style == null ? "Minimal" : style.option;
        switch (selectedStyle) {
            // With thickness 1 the dot spans the centre plus or minus 1, a 3 by 3 square.
            case "Dot" -> context.method_25294(centerX - thickness, centerY - thickness, centerX + thickness + 1, centerY + thickness + 1, color);
            // T draws the top, left and right arms, with no bottom arm.
            case "T" -> {
                context.method_25294(centerX - thickness / 2, centerY - gap - size, centerX + thickness, centerY - gap, color);
                context.method_25294(centerX - gap - size, centerY - thickness / 2, centerX - gap, centerY + thickness, color);
                context.method_25294(centerX + gap, centerY - thickness / 2, centerX + gap + size, centerY + thickness, color);
            }
            // Example: centre (200,150), gap 4, size 5, thickness 1 puts the left arm from x 191
            // to 196 over y 150 to 151.
            case "Minimal" -> {
                context.method_25294(centerX - gap - size, centerY, centerX - gap, centerY + thickness, color);
                context.method_25294(centerX + gap, centerY, centerX + gap + size, centerY + thickness, color);
                context.method_25294(centerX, centerY - gap - size, centerX + thickness, centerY - gap, color);
                context.method_25294(centerX, centerY + gap, centerX + thickness, centerY + gap + size, color);
            }
            default -> {
                context.method_25294(centerX - thickness / 2, centerY - gap - size, centerX + thickness, centerY - gap, color);
                context.method_25294(centerX - thickness / 2, centerY + gap, centerX + thickness, centerY + gap + size, color);
                context.method_25294(centerX - gap - size, centerY - thickness / 2, centerX - gap, centerY + thickness, color);
                context.method_25294(centerX + gap, centerY - thickness / 2, centerX + gap + size, centerY + thickness, color);
            }
        }
    }

    /**
     * Each channel is clamped to 0..255 before packing ARGB so a bad setting can't spill into the
     * next byte; red 300 becomes 255.
     */
    private static int color(int alpha, int red, int green, int blue) {
        return (clamp(alpha, 0, 255) << 24) | (clamp(red, 0, 255) << 16) | (clamp(green, 0, 255) << 8) | clamp(blue, 0, 255);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The prefix appears only when Show Prefix exists and is true; a missing setting gives an
     * empty prefix.
     */
    private static String prefix() {
        ClientModule module = NotsClient.MODULES.get("Own Nametag");
        Setting setting = module == null ? null : module.setting("Show Prefix");
        return setting != null && setting.boolValue ? "[N0T] " : "";
    }

    /**
     * Requires a non-null field_1724 and Own Nametag enabled.
     */
    private static boolean shouldApplyOwnNametag() {
        class_310 client = class_310.method_1551();
        return client.field_1724 != null && NotsClient.MODULES.enabled("Own Nametag");
    }

    private static boolean thirdPersonOnly() {
        ClientModule module = NotsClient.MODULES.get("Own Nametag");
        Setting setting = module == null ? null : module.setting("Third Person Only");
        return setting == null || setting.boolValue;
    }

    /**
     * A missing module or All Players setting, or All Players on, matches every class_1657.
     * Otherwise Player Names is a comma list, trimmed and compared without case against both the
     * profile name and the method_5476 text; empty tokens such as the middle of "a,,b" are
     * skipped, and a blank or missing list matches nobody.
     */
    private static boolean crownConfiguredFor(class_1657 player) {
        ClientModule module = NotsClient.MODULES.get("Premium Nametag Crowns");
        Setting allPlayers = module == null ? null : module.setting("All Players");
        if (allPlayers == null || allPlayers.boolValue) return true;
        Setting names = module.setting("Player Names");
        if (names == null || names.textValue == null || names.textValue.isBlank()) return false;
        String playerName = player.method_7334().getName().toLowerCase(Locale.ROOT);
        String displayName = player.method_5476().getString().toLowerCase(Locale.ROOT);
        for (String token : names.textValue.split(",")) {
            String wanted = token.trim().toLowerCase(Locale.ROOT);
            if (!wanted.isEmpty() && (wanted.equals(playerName) || wanted.equals(displayName))) return true;
        }
        return false;
    }

    /**
     * Any missing or unlisted option, the "Aqua" default included, maps to field_1075.
     */
    private static class_124 nameColor() {
        ClientModule module = NotsClient.MODULES.get("Own Nametag");
        Setting setting = module == null ? null : module.setting("Name Color");
        String value = setting == null ? "Aqua" : setting.option;
        return switch (value) {
            case "Red" -> class_124.field_1061;
            case "Gold" -> class_124.field_1065;
            case "Green" -> class_124.field_1060;
            case "White" -> class_124.field_1068;
            default -> class_124.field_1075;
        };
    }

    /**
     * Returns the setting's numberValue even when the module is disabled; the fallback is used
     * only when the module or setting is missing.
     */
    public static double level(String moduleName, String settingName, double fallback) {
        ClientModule module = NotsClient.MODULES.get(moduleName);
        Setting setting = module == null ? null : module.setting(settingName);
        return setting == null ? fallback : setting.numberValue;
    }

    private static boolean bool(ClientModule module, String settingName, boolean fallback) {
        Setting setting = module == null ? null : module.setting(settingName);
        return setting == null ? fallback : setting.boolValue;
    }

    /**
     * Squaring lets callers compare against squared distances with no square root; 48 becomes
     * 2304.
     */
    private static double squared(String module, String setting, double fallback) {
        double value = level(module, setting, fallback);
        return value * value;
    }
}
