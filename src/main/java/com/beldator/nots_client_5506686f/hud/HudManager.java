/*
 * Builds the text for twelve fixed HUD entries each frame and hands it to their HudWidget objects
 * to draw. Input code feeds click() and setLastReach(). Once per frame, render() reads and rolls a
 * one-second click window, measures heap use, and for each widget checks its module switch before
 * building its label. In editing mode every widget draws regardless of module switches. Positions
 * live in the widgets returned by widgets(), which reset() restores to their defaults.
 */
package com.beldator.nots_client_5506686f.hud;

import com.beldator.nots_client_5506686f.module.ClientModule;
import com.beldator.nots_client_5506686f.module.ModuleManager;
import com.beldator.nots_client_5506686f.module.Setting;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_640;

public final class HudManager {
    /**
     * List order is draw order. Each entry starts at x = 6, 20 px below the previous one; the
     * ArrayList copy makes the list mutable.
     */
    private final List<HudWidget> widgets = new ArrayList<>(List.of(
        new HudWidget("FPS", 6, 6),
        new HudWidget("Ping", 6, 26),
        new HudWidget("CPS", 6, 46),
        new HudWidget("Armor", 6, 66),
        new HudWidget("Coordinates", 6, 86),
        new HudWidget("Direction", 6, 106),
        new HudWidget("Clock", 6, 126),
        new HudWidget("Potion Effects", 6, 146),
        new HudWidget("Memory Usage", 6, 166),
        new HudWidget("Server Info", 6, 186),
        new HudWidget("Keystrokes", 6, 206),
        new HudWidget("Reach", 6, 226)
    ));
    /**
     * Clicks counted since lastClickWindow began; they are shown as CPS.
     */
    private int leftClicks;
    private int rightClicks;
    private long lastClickWindow = System.currentTimeMillis();
    private double lastReach;

    public List<HudWidget> widgets() {
        return this.widgets;
    }

    /**
     * A click with no side given counts as a left click.
     */
    public void click() {
        this.click(false);
    }

    public void click(boolean right) {
        if (right) this.rightClicks++;
        else this.leftClicks++;
    }

    public void setLastReach(double lastReach) {
        this.lastReach = lastReach;
    }

    public void reset() {
        for (HudWidget widget : this.widgets) widget.reset();
    }

    public void render(class_332 context, class_310 client, ModuleManager modules, boolean editing) {
        // The HUD stays hidden unless editing or "Custom HUD" is on. Returning here also skips
        // rolling the click window.
        if (!editing && !modules.enabled("Custom HUD")) return;
        long now = System.currentTimeMillis();
        // Counts are read before the reset, so the display climbs during each window. For example,
        // 7 clicks read 7 on the window's last frame and 0 on the next frame.
        int leftCps = this.leftClicks;
        int rightCps = this.rightClicks;
        if (now - this.lastClickWindow > 1000L) {
            this.leftClicks = 0;
            this.rightClicks = 0;
            this.lastClickWindow = now;
        }
        // Used heap in MiB, truncated by integer division. It is computed once per frame even when
        // the memory widget is off.
        long used = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / (1024L * 1024L);
        for (HudWidget widget : this.widgets) {
            if (editing || enabledForWidget(widget.id, modules)) {
                widget.render(context, client, label(widget.id, client, modules, leftCps, rightCps, used), editing);
            }
        }
    }

    /**
     * "Clock" and any unknown id fall to default, so they show whenever the HUD is drawn.
     */
    private boolean enabledForWidget(String id, ModuleManager modules) {
        return switch (id) {
            case "FPS" -> modules.enabled("FPS Counter");
            case "Ping" -> modules.enabled("Ping Counter");
            case "CPS" -> modules.enabled("CPS Counter");
            case "Armor" -> modules.enabled("Armor HUD");
            case "Coordinates" -> modules.enabled("Coordinates");
            case "Direction" -> modules.enabled("Direction HUD");
            case "Potion Effects" -> modules.enabled("Potion HUD");
            case "Memory Usage" -> modules.enabled("Memory HUD");
            case "Server Info" -> modules.enabled("Server Info HUD");
            case "Keystrokes" -> modules.enabled("Keystrokes");
            case "Reach" -> modules.enabled("Reach Display");
            default -> true;
        };
    }

    private String label(String id, class_310 client, ModuleManager modules, int leftCps, int rightCps, long used) {
        return switch (id) {
            case "FPS" -> "FPS " + client.method_47599();
            case "Ping" -> "Ping " + this.ping(client);
            // Shows "CPS left | right" unless the right-CPS setting is turned off.
            case "CPS" -> showRightCps(modules) ? "CPS " + leftCps + " | " + rightCps : "CPS " + leftCps;
            case "Armor" -> this.armor(client);
            // Any label that needs the player shows a dash while there is no player.
            case "Coordinates" -> client.field_1724 == null
                ? "XYZ -"
                : String.format("XYZ %.0f %.0f %.0f", client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321());
            case "Direction" -> client.field_1724 == null ? "Dir -" : "Dir " + client.field_1724.method_5735().method_15434();
            // Dropping nanos leaves whole seconds. LocalTime.toString omits zero seconds, so
            // 12:30:00 prints as "12:30".
            case "Clock" -> LocalTime.now().withNano(0).toString();
            case "Potion Effects" -> client.field_1724 == null ? "Effects -" : "Effects " + client.field_1724.method_6026().size();
            case "Memory Usage" -> "Mem " + used + "MB";
            // A null value here means no server entry, and the label reads "Singleplayer".
            case "Server Info" -> client.method_1558() == null ? "Singleplayer" : client.method_1558().field_3761;
            case "Keystrokes" -> keys(client);
            case "Reach" -> String.format("Reach %.2f", this.lastReach);
            default -> id;
        };
    }

    /**
     * Defaults to true when the module or its setting is missing.
     */
    private boolean showRightCps(ModuleManager modules) {
        ClientModule module = modules.get("CPS Counter");
        Setting setting = module == null ? null : module.setting("Show Right CPS");
        return setting == null || setting.boolValue;
    }

    private String armor(class_310 client) {
        if (client.field_1724 == null) return "Armor -";
        StringBuilder builder = new StringBuilder("Armor ");
        client.field_1724.method_5661().forEach(stack -> {
            if (!stack.method_7960()) {
                int max = stack.method_7936();
                if (max > 0) {
                    // Percent of durability left: max 250 with damage 50 gives 80. Math.max clamps
                    // a negative result to 0.
                    int pct = Math.max(0, ((max - stack.method_7919()) * 100) / max);
                    builder.append(pct).append("% ");
                } else {
                    // Items without durability show their stack count instead.
                    builder.append(stack.method_7947()).append(" ");
                }
            }
        });
        // trim drops the trailing space. With no armour the result is just "Armor".
        return builder.toString().trim();
    }

    private String ping(class_310 client) {
        // Needs both a connection and a player to look up the player's entry.
        if (client.method_1562() == null || client.field_1724 == null) return "-";
        class_640 entry = client.method_1562().method_2871(client.field_1724.method_5667());
        return entry == null ? "-" : entry.method_2959() + "ms";
    }

    private String keys(class_310 client) {
        StringBuilder keys = new StringBuilder();
        if (client.field_1690.field_1894.method_1434()) keys.append("W");
        if (client.field_1690.field_1913.method_1434()) keys.append("A");
        if (client.field_1690.field_1881.method_1434()) keys.append("S");
        if (client.field_1690.field_1849.method_1434()) keys.append("D");
        // Keys are listed in W, A, S, D order; with none held the label reads "Keys -".
        if (keys.isEmpty()) keys.append("-");
        return "Keys " + keys;
    }
}
