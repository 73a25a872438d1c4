/*
 * Draws a three-panel module menu (categories, the filtered module list, and the selected module's
 * details with its settings and preset buttons) and turns clicks, wheel scrolls, key presses and
 * typed characters into changes of module state and config. Drawing, clicking and scrolling each
 * recompute the same Layout from the current window size, and each hit test re-walks the rows with
 * the same start, step and scroll offset as the drawing code, so a change to one geometry must be
 * made to its twin. The screen's own state is the chosen category, the selected module, three
 * scroll offsets, the search text and which input takes keys: the key-bind pill, a text setting or
 * the search field. Setting and preset clicks call NotsClient.applyModuleEffects before
 * config.save, and text edits are saved on each keystroke.
 */
package com.beldator.nots_client_5506686f.gui;

import com.beldator.nots_client_5506686f.NotsClient;
import com.beldator.nots_client_5506686f.config.ClientConfig;
import com.beldator.nots_client_5506686f.module.Category;
import com.beldator.nots_client_5506686f.module.ClientModule;
import com.beldator.nots_client_5506686f.module.ModuleManager;
import com.beldator.nots_client_5506686f.module.Setting;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public final class NotsClickGui extends class_437 {
    private final ModuleManager modules;
    private final ClientConfig config;
    /**
     * Category whose modules fill the middle panel; visibleModules narrows it further by the
     * search text.
     */
    private Category category = Category.PERFORMANCE;
    /**
     * Module shown in the details panel. It is null only when the manager had no modules at
     * construction, and a category click keeps the old value when the new category is empty, so it
     * can belong to another category than the one listed.
     */
    private ClientModule selected;
    /**
     * Pixel offsets subtracted from each panel's first row y; method_25401 keeps each between 0
     * and content height minus viewport height.
     */
    private int moduleScroll;
    private int categoryScroll;
    private int detailScroll;
    /**
     * Filter text; matched case-insensitively against module name and description.
     */
    private String search = "";
    /**
     * Set by a click on the key pill; the next key press in method_25404 becomes the selected
     * module's key instead of being handled normally.
     */
    private boolean binding;
    /**
     * True while typed characters go to the search text; cleared when a text setting takes focus
     * and set again when that edit ends.
     */
    private boolean typingSearch = true;
    /**
     * TEXT setting currently receiving characters; method_25400 checks it before the search field,
     * so it wins while non-null.
     */
    private Setting editingText;

    /**
     * Fixed layout sizes in pixels; layout() combines them with the window size.
     */
    private static final int OUTER_MARGIN = 18;
    private static final int PANEL_GAP = 12;
    private static final int PANEL_PAD = 10;
    private static final int HEADER_HEIGHT = 44;
    private static final int MIN_CATEGORY_WIDTH = 92;
    private static final int MAX_CATEGORY_WIDTH = 118;
    private static final int MIN_MODULE_WIDTH = 170;
    private static final int MIN_DETAIL_WIDTH = 210;

    public NotsClickGui(ModuleManager modules, ClientConfig config) {
        super(class_2561.method_43470("N0T'S Client"));
        this.modules = modules;
        this.config = config;
        // The first module overall, not the first in PERFORMANCE, so the initial selection can sit
        // outside the listed category.
        this.selected = modules.all().isEmpty() ? null : modules.all().get(0);
    }

    @Override
    public boolean method_25421() { return false; }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Drawing order matters: later fills cover earlier ones. The background is drawn here, first.
        // super is called last and reaches the empty method_25420 above, so it draws none over the
        // panels.
        super.method_25420(context, mouseX, mouseY, delta);
        // Recomputed every frame from field_22789 and field_22790, so a window resize needs no
        // extra step; the click and scroll handlers recompute the same values.
        Layout layout = layout();
        context.method_25294(layout.left, layout.top, layout.right, layout.bottom, 0xEE0E141B);
        drawBorder(context, layout.left, layout.top, layout.right - layout.left, layout.bottom - layout.top, 0xFF26313D);

        header(context, layout);
        categories(context, layout.categoryLeft, layout.contentTop, layout.categoryRight, layout.contentBottom, mouseX, mouseY);
        modules(context, layout.moduleLeft, layout.contentTop, layout.moduleRight, layout.contentBottom, mouseX, mouseY);
        details(context, layout.detailLeft, layout.contentTop, layout.detailRight, layout.contentBottom, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    private void header(class_332 context, Layout layout) {
        int left = layout.left + 16;
        // Search box width is clamped to 110..222. At width 854 the frame spans 818, so the width
        // is min(222, 608) = 222 and searchLeft is 836 - 16 - 222 = 598.
        int searchWidth = Math.max(110, Math.min(222, layout.right - layout.left - 210));
        int searchLeft = layout.right - 16 - searchWidth;
        context.method_51433(field_22793, "N0T'S Client", left, layout.top + 14, 0xFF00DCAA, true);
        // The subtitle is drawn only when more than 112 px remain between left+100 and the search
        // box; in the example that gap is 598 - 134 = 464.
        if (searchLeft - (left + 100) > 112) {
            context.method_51433(field_22793, fit("Fabric 1.21 performance client", searchLeft - left - 112), left + 100, layout.top + 15, 0xFFC9D6E2, false);
        }
        context.method_25294(searchLeft, layout.top + 10, layout.right - 16, layout.top + 34, typingSearch ? 0xFF172331 : 0xFF121820);
        drawBorder(context, searchLeft, layout.top + 10, searchWidth, 24, typingSearch ? 0xFF00DCAA : 0xFF344253);
        // Shows the grey placeholder when the search is empty; long search text is cut by fit to
        // the box width minus 20.
        context.method_51433(field_22793, fit(search.isEmpty() ? "Search modules..." : search, searchWidth - 20), searchLeft + 10, layout.top + 18, search.isEmpty() ? 0xFF71808F : 0xFFFFFFFF, false);
    }

    private void categories(class_332 context, int left, int top, int right, int bottom, int mouseX, int mouseY) {
        context.method_25294(left, top, right, bottom, 0xFF121820);
        context.method_51433(field_22793, "Categories", left + 8, top + 8, 0xFF8BEAD8, true);
        // Rows start 26 below the panel top and step 26, each 22 tall; method_25402 and
        // method_25401 assume these numbers.
        int y = top + 26 - categoryScroll;
        int contentRight = right - 8;
        context.method_44379(left, top + 24, right, bottom - 62);
        for (Category value : Category.values()) {
            boolean active = value == category;
            // A row is drawn when any part of it overlaps the band top+24..bottom-62, the same
            // band given to method_44379.
            if (y + 22 >= top + 24 && y <= bottom - 62) {
                context.method_25294(left + 8, y, contentRight, y + 22, active ? 0xFF007F68 : (hover(mouseX, mouseY, left + 8, y, contentRight, y + 22) ? 0xFF23303D : 0xFF19222C));
                context.method_51433(field_22793, fit(title(value.name()), contentRight - left - 14), left + 14, y + 7, 0xFFFFFFFF, false);
            }
            y += 26;
        }
        context.method_44380();
        // Both pills are 22 tall at bottom-56 and bottom-30 and end at contentRight; method_25402
        // tests the same rectangles.
        pill(context, left + 8, bottom - 56, contentRight - left - 8, "HUD Editor", 0xFF223042);
        pill(context, left + 8, bottom - 30, contentRight - left - 8, "Reset", 0xFF3D2630);
    }

    private void modules(class_332 context, int left, int top, int right, int bottom, int mouseX, int mouseY) {
        context.method_25294(left, top, right, bottom, 0xFF101820);
        context.method_51433(field_22793, title(category.name()) + " Modules", left + 10, top + 8, 0xFF8BEAD8, true);
        // Rows are 44 tall and step 50, and the test below checks only the row top, so the last
        // visible row can reach past bottom-4.
        int y = top + 28 - moduleScroll;
        for (ClientModule module : visibleModules()) {
            if (y > top + 20 && y < bottom - 4) {
                // Enabled rows are teal and others dark; the selected row gets a brighter shade of
                // either.
                int color = module.enabled ? 0xCC007F68 : 0xCC19242E;
                if (module == selected) color = module.enabled ? 0xDD00A889 : 0xDD26313D;
                context.method_25294(left + 8, y, right - 8, y + 44, color);
                // The ON/OFF box keeps at least 92 px of the row for the name, otherwise it sits
                // 72 px from the right edge; it is only drawn, as a left click anywhere on the row
                // toggles.
                int toggleLeft = Math.max(left + 92, right - 72);
                context.method_51433(field_22793, fit(module.name, toggleLeft - left - 28), left + 18, y + 8, 0xFFFFFFFF, true);
                context.method_51433(field_22793, fit(module.description, right - left - 100), left + 18, y + 23, 0xFFC4D2DD, false);
                context.method_25294(toggleLeft, y + 12, right - 20, y + 32, module.enabled ? 0xFF00DCAA : 0xFF44505D);
                drawCentered(context, module.enabled ? "ON" : "OFF", toggleLeft, y + 18, right - 20, 0xFF061111, true);
            }
            y += 50;
        }
    }

    private void details(class_332 context, int left, int top, int right, int bottom, int mouseX, int mouseY) {
        context.method_25294(left, top, right, bottom, 0xFF121820);
        // With nothing selected only the empty panel background is drawn.
        if (selected == null) return;
        context.method_51433(field_22793, fit(selected.name, right - left - 20), left + 10, top + 10, 0xFFFFFFFF, true);
        context.method_51433(field_22793, fit(selected.description, right - left - 20), left + 10, top + 26, 0xFFC9D6E2, false);

        // Half the free width clamped to 74..96; clickDetails uses the same formula so the pills
        // and their hit boxes agree.
        int buttonWidth = Math.max(74, Math.min(96, (right - left - 30) / 2));
        pill(context, left + 10, top + 46, buttonWidth, selected.enabled ? "Enabled" : "Disabled", selected.enabled ? 0xFF007F68 : 0xFF344253);
        // The key pill fills the rest of the row, from left+20+buttonWidth to right-10.
        pill(context, left + 20 + buttonWidth, top + 46, right - left - 30 - buttonWidth, binding ? "Press key" : keyName(selected.key), binding ? 0xFF8A4D00 : 0xFF223042);

        // Presets sit 64 above the bottom but never higher than top+150. With contentTop 72 and
        // contentBottom 448, actionY is 384 and the settings viewport is 148..372, 224 px.
        int actionY = Math.max(top + 150, bottom - 64);
        int settingsViewportTop = top + 76;
        int settingsViewportBottom = Math.max(settingsViewportTop, actionY - 12);
        int y = top + 82 - detailScroll;
        context.method_44379(left + 8, top + 76, right - 8, settingsViewportBottom);
        for (Setting setting : selected.settings) {
            // A setting is drawn when its row overlaps the viewport; rows taller than the rest of
            // the viewport are clipped by method_44379.
            if (y + settingHeight(setting) >= top + 76 && y <= settingsViewportBottom) setting(context, setting, left + 10, y, right - 10);
            y += settingHeight(setting);
        }
        context.method_44380();
        int contentHeight = settingsContentHeight();
        int viewportHeight = Math.max(1, settingsViewportBottom - settingsViewportTop);
        // The scrollbar appears only when the summed setting heights exceed the viewport height.
        if (contentHeight > viewportHeight) drawScrollbar(context, right - 5, top + 78, settingsViewportBottom - 2, detailScroll, contentHeight, viewportHeight);

        context.method_51433(field_22793, "Performance Presets", left + 10, actionY, 0xFF8BEAD8, true);
        drawPresetButtons(context, left + 10, actionY + 14, right - 10);
    }

    private void setting(class_332 context, Setting setting, int left, int y, int right) {
        // Control width is half the row clamped to 58..104; with a 215 px row that is 104, and the
        // label is cut to end 8 px before the control.
        int controlWidth = Math.min(104, Math.max(58, (right - left) / 2));
        int controlLeft = right - controlWidth;
        context.method_51433(field_22793, fit(setting.name, controlLeft - left - 8), left, y, 0xFFE6F7FF, false);
        switch (setting.type) {
            case BOOLEAN -> {
                // Boolean switches are a fixed 48 px box at the right edge, not controlWidth wide.
                context.method_25294(right - 48, y - 4, right, y + 14, setting.boolValue ? 0xFF00DCAA : 0xFF3A4652);
                drawCentered(context, setting.boolValue ? "ON" : "OFF", right - 48, y + 1, right, 0xFF071211, true);
            }
            case SLIDER -> {
                // The value is shown cut to an int, and the bar 18 px below the label fills in
                // proportion to (value - min) / (max - min); with 0..200, value 50 and a 200 px
                // row the fill ends at left+50.
                context.method_51433(field_22793, String.valueOf((int) setting.numberValue), controlLeft, y, 0xFFC9D6E2, false);
                context.method_25294(left, y + 18, right, y + 22, 0xFF344253);
                int fill = left + (int) ((right - left) * ((setting.numberValue - setting.min) / (setting.max - setting.min)));
                context.method_25294(left, y + 18, fill, y + 22, 0xFF00DCAA);
            }
            case DROPDOWN -> {
                context.method_25294(controlLeft, y - 4, right, y + 14, 0xFF223042);
                context.method_51433(field_22793, fit(setting.option, controlWidth - 12), controlLeft + 6, y + 1, 0xFFFFFFFF, false);
            }
            case TEXT -> {
                int border = setting == editingText ? 0xFF00DCAA : 0xFF344253;
                context.method_25294(controlLeft, y - 4, right, y + 14, 0xFF172331);
                drawBorder(context, controlLeft, y - 4, controlWidth, 18, border);
                // A null or blank value shows a grey placeholder instead of the text.
                String value = setting.textValue == null || setting.textValue.isBlank() ? "All / comma list" : setting.textValue;
                context.method_51433(field_22793, fit(value, controlWidth - 12), controlLeft + 6, y + 1, setting.textValue == null || setting.textValue.isBlank() ? 0xFF71808F : 0xFFFFFFFF, false);
            }
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Checks run in a fixed order (category rows, HUD Editor, Reset, module rows, the details
        // panel, then super), and the first hit returns true.
        Layout layout = layout();
        // Must mirror categories(): start at contentTop+26, step 26, rows 22 tall, clipped to
        // contentTop+24 .. contentBottom-62.
        int y = layout.contentTop + 26 - categoryScroll;
        for (Category value : Category.values()) {
            if (mouseY >= layout.contentTop + 24 && mouseY <= layout.contentBottom - 62 && hover(mouseX, mouseY, layout.categoryLeft + 8, y, layout.categoryRight - 8, y + 22)) {
                category = value;
                moduleScroll = 0;
                detailScroll = 0;
                // A new category selects its first module and resets both scrolls; an empty
                // category leaves the previous selection in place.
                selected = modules.by(category).isEmpty() ? selected : modules.by(category).get(0);
                return true;
            }
            y += 26;
        }
        // Same rectangles as the two pills drawn by categories(): bottom-56..bottom-34 and
        // bottom-30..bottom-8.
        if (hover(mouseX, mouseY, layout.categoryLeft + 8, layout.contentBottom - 56, layout.categoryRight - 8, layout.contentBottom - 34)) {
            field_22787.method_1507(new HudEditorScreen(NotsClient.HUD));
            return true;
        }
        if (hover(mouseX, mouseY, layout.categoryLeft + 8, layout.contentBottom - 30, layout.categoryRight - 8, layout.contentBottom - 8)) {
            config.reset(modules, NotsClient.HUD);
            return true;
        }
        // Same start (contentTop+28), step (50) and top-only visibility test as modules().
        y = layout.contentTop + 28 - moduleScroll;
        for (ClientModule module : visibleModules()) {
            // Only rows that modules() draws take a click.
            if (y > layout.contentTop + 20 && y < layout.contentBottom - 4 && hover(mouseX, mouseY, layout.moduleLeft + 8, y, layout.moduleRight - 8, y + 44)) {
                selected = module;
                detailScroll = 0;
                // Any button selects the row, but only button 0 also flips the module through
                // NotsClient.setModuleEnabled.
                if (button == 0) NotsClient.setModuleEnabled(module, !module.enabled);
                return true;
            }
            y += 50;
        }
        return clickDetails(mouseX, mouseY) || super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Repeats the geometry of details() to find which control lies under the mouse, and returns
     * false when none does so method_25402 can pass the click to super.
     */
    private boolean clickDetails(double mouseX, double mouseY) {
        if (selected == null) return false;
        Layout layout = layout();
        int left = layout.detailLeft;
        int top = layout.contentTop;
        int right = layout.detailRight;
        int buttonWidth = Math.max(74, Math.min(96, (right - left - 30) / 2));
        // Enabled pill: 22 tall from left+10, toggles the selected module.
        if (hover(mouseX, mouseY, left + 10, top + 46, left + 10 + buttonWidth, top + 68)) {
            NotsClient.setModuleEnabled(selected, !selected.enabled);
            return true;
        }
        if (hover(mouseX, mouseY, left + 20 + buttonWidth, top + 46, right - 10, top + 68)) {
            // Only arms binding; method_25404 stores the key and saves.
            binding = true;
            return true;
        }
        int actionY = Math.max(top + 150, layout.contentBottom - 64);
        int settingsViewportTop = top + 76;
        int settingsViewportBottom = Math.max(settingsViewportTop, actionY - 12);
        // Same start, heights and viewport as details(), so the rows line up with what is drawn.
        int y = top + 82 - detailScroll;
        for (Setting setting : selected.settings) {
            int height = settingHeight(setting);
            // The hit box runs from y-6 to y+height-8, a little above each drawn row and short of
            // its full height, and only its part inside the settings viewport takes a click.
            if (y + height >= settingsViewportTop && y <= settingsViewportBottom && mouseY >= settingsViewportTop && mouseY <= settingsViewportBottom && hover(mouseX, mouseY, left + 10, y - 6, right - 10, y + height - 8)) {
                switch (setting.type) {
                    case BOOLEAN -> setting.boolValue = !setting.boolValue;
                    // Fraction across left+10 .. right-10. With 100..300 and the mouse at 150, the
                    // fraction is 0.25.
                    case SLIDER -> setting.setFromFraction((mouseX - (left + 10)) / ((right - 10) - (left + 10)));
                    case DROPDOWN -> setting.nextOption();
                    case TEXT -> {
                        // Focus moves from the search field to this setting until Enter, keypad
                        // Enter or Escape in method_25404.
                        editingText = setting;
                        typingSearch = false;
                    }
                }
                // Each setting change is applied and saved at once, including a click that only
                // focuses a text setting.
                NotsClient.applyModuleEffects();
                config.save(modules, NotsClient.HUD);
                return true;
            }
            y += height;
        }
        // Built with the same arguments as drawPresetButtons so the buttons and hit boxes match.
        PresetLayout presets = presetLayout(left + 10, actionY + 14, right - 10);
        if (presetClick(mouseX, mouseY, presets.x1, presets.y1, presets.w1, "Quality")) return true;
        if (presetClick(mouseX, mouseY, presets.x2, presets.y1, presets.w2, "Balanced")) return true;
        if (presetClick(mouseX, mouseY, presets.x3, presets.y1, presets.w3, "Performance")) return true;
        if (presetClick(mouseX, mouseY, presets.x1, presets.y2, presets.w1, "Potato")) return true;
        // The Save button saves the current state without calling applyModuleEffects.
        if (hover(mouseX, mouseY, presets.x2, presets.y2, presets.x2 + presets.w2, presets.y2 + 22)) {
            config.save(modules, NotsClient.HUD);
            return true;
        }
        return false;
    }

    /**
     * Hit box is w wide and 22 tall; the preset name string is passed unchanged to
     * config.setPreset, then effects are applied and saved.
     */
    private boolean presetClick(double mouseX, double mouseY, int x, int y, int w, String preset) {
        if (!hover(mouseX, mouseY, x, y, x + w, y + 22)) return false;
        config.setPreset(preset, modules);
        NotsClient.applyModuleEffects();
        config.save(modules, NotsClient.HUD);
        return true;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        Layout layout = layout();
        if (hover(mouseX, mouseY, layout.categoryLeft, layout.contentTop, layout.categoryRight, layout.contentBottom)) {
            int categoryContent = Category.values().length * 26;
            // The 88 px taken off are the header above the rows and the pill area below. With 376
            // px of content height the viewport is 288.
            int categoryViewport = layout.contentBottom - layout.contentTop - 88;
            categoryScroll = clamp(categoryScroll - (int) (verticalAmount * 18), 0, Math.max(0, categoryContent - categoryViewport));
        } else if (hover(mouseX, mouseY, layout.detailLeft, layout.contentTop, layout.detailRight, layout.contentBottom)) {
            int actionY = Math.max(layout.contentTop + 150, layout.contentBottom - 64);
            // Same viewport as details(): actionY - 12 minus contentTop+76.
            int settingsViewport = Math.max(0, actionY - 12 - (layout.contentTop + 76));
            detailScroll = clamp(detailScroll - (int) (verticalAmount * 24), 0, Math.max(0, settingsContentHeight() - settingsViewport));
        } else if (hover(mouseX, mouseY, layout.moduleLeft, layout.contentTop, layout.moduleRight, layout.contentBottom)) {
            // With 10 modules the content is 500 and the viewport 376 - 32 = 344, so moduleScroll
            // is capped at 156.
            int content = visibleModules().size() * 50;
            int moduleViewport = layout.contentBottom - layout.contentTop - 32;
            moduleScroll = clamp(moduleScroll - (int) (verticalAmount * 24), 0, Math.max(0, content - moduleViewport));
        }
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // A pending bind takes the next key before anything else. Escape stores GLFW_KEY_UNKNOWN
        // (-1), which keyName shows as "No key".
        if (binding && selected != null) {
            selected.key = keyCode == GLFW.GLFW_KEY_ESCAPE ? GLFW.GLFW_KEY_UNKNOWN : keyCode;
            binding = false;
            config.save(modules, NotsClient.HUD);
            return true;
        }
        if (editingText != null) {
            // Enter, keypad Enter or Escape ends the text edit, hands typing back to the search
            // field and saves; Escape is consumed here, so it does not also close the screen.
            if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER || keyCode == GLFW.GLFW_KEY_ESCAPE) { editingText = null; typingSearch = true; config.save(modules, NotsClient.HUD); return true; }
            // Backspace removes one character and saves. Other keys fall through to the search and
            // super handling below.
            if (keyCode == GLFW.GLFW_KEY_BACKSPACE && editingText.textValue != null && !editingText.textValue.isEmpty()) { editingText.textValue = editingText.textValue.substring(0, editingText.textValue.length() - 1); config.save(modules, NotsClient.HUD); return true; }
        }
        // Escape closes the screen only while the search is blank.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && search.isBlank()) { method_25419(); return true; }
        // Editing the search resets moduleScroll, since the filtered list can shrink below the old
        // offset.
        if (keyCode == GLFW.GLFW_KEY_BACKSPACE && typingSearch && !search.isEmpty()) { search = search.substring(0, search.length() - 1); moduleScroll = 0; return true; }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // A text setting takes all non-control characters up to 160 in total; further characters
        // are still consumed so they do not reach the search. Each accepted character saves the
        // config.
        if (editingText != null && !Character.isISOControl(chr)) { String current = editingText.textValue == null ? "" : editingText.textValue; if (current.length() < 160) { editingText.textValue = current + chr; config.save(modules, NotsClient.HUD); } return true; }
        if (typingSearch && !Character.isISOControl(chr)) { search += chr; moduleScroll = 0; return true; }
        return super.method_25400(chr, modifiers);
    }

    private List<ClientModule> visibleModules() {
        // A blank search shows the whole category; otherwise the lower-cased search must appear in
        // the lower-cased name or description, using Locale.ROOT so results do not depend on the
        // system locale.
        String lower = search.toLowerCase(Locale.ROOT);
        return modules.by(category).stream().filter(module -> lower.isBlank() || module.name.toLowerCase(Locale.ROOT).contains(lower) || module.description.toLowerCase(Locale.ROOT).contains(lower)).toList();
    }

    /**
     * Inclusive on all four edges, so a point on a border counts as inside.
     */
    private boolean hover(double mouseX, double mouseY, int left, int top, int right, int bottom) { return mouseX >= left && mouseX <= right && mouseY >= top && mouseY <= bottom; }
    /**
     * Pills are 22 tall with text inset 7 px and cut to the width minus 14.
     */
    private void pill(class_332 context, int x, int y, int width, String text, int color) { context.method_25294(x, y, x + width, y + 22, color); context.method_51433(field_22793, fit(text, width - 14), x + 7, y + 7, 0xFFFFFFFF, false); }

    private void drawPresetButtons(class_332 context, int x, int y, int right) {
        PresetLayout presets = presetLayout(x, y, right);
        pill(context, presets.x1, presets.y1, presets.w1, "Quality", 0xFF223042);
        pill(context, presets.x2, presets.y1, presets.w2, "Balanced", 0xFF223042);
        pill(context, presets.x3, presets.y1, presets.w3, "Performance", 0xFF223042);
        pill(context, presets.x1, presets.y2, presets.w1, "Potato", 0xFF223042);
        pill(context, presets.x2, presets.y2, presets.w2, "Save", 0xFF007F68);
    }

    /**
     * Row one holds three buttons, row two the first two columns, 28 below. With width 235: each =
     * (235 - 12) / 3 = 74, w1 = 70, w2 = 74, w3 = max(70, 235 - 70 - 74 - 12) = 79, and the row
     * fills exactly 235.
     */
    private PresetLayout presetLayout(int x, int y, int right) {
        int width = right - x;
        int gap = 6;
        int each = Math.max(54, (width - gap * 2) / 3);
        int w1 = Math.min(70, each);
        int w2 = Math.min(78, each);
        int w3 = Math.max(70, width - w1 - w2 - gap * 2);
        return new PresetLayout(x, x + w1 + gap, x + w1 + gap + w2 + gap, y, y + 28, w1, w2, w3);
    }

    private void drawCentered(class_332 context, String text, int left, int y, int right, int color, boolean shadow) {
        // The offset never goes below 0, so text wider than the range starts at left.
        context.method_51433(field_22793, text, left + Math.max(0, (right - left - field_22793.method_1727(text)) / 2), y, color, shadow);
    }

    private void drawScrollbar(class_332 context, int x, int top, int bottom, int scroll, int contentHeight, int viewportHeight) {
        context.method_25294(x, top, x + 2, bottom, 0xFF26313D);
        int track = Math.max(1, bottom - top);
        // The thumb length is track * viewport / content, at least 18. With track 222, viewport
        // 224 and content 340 it is 146, and maxScroll is 116, so scroll 58 puts the thumb at top
        // + 76 * 58 / 116 = top + 38.
        int thumbHeight = Math.max(18, track * viewportHeight / Math.max(viewportHeight, contentHeight));
        int maxScroll = Math.max(1, contentHeight - viewportHeight);
        int thumbTop = top + (track - thumbHeight) * scroll / maxScroll;
        context.method_25294(x, thumbTop, x + 2, thumbTop + thumbHeight, 0xFF00DCAA);
    }

    /**
     * Sum of settingHeight over the selected module's settings; 0 with nothing selected, which
     * disables settings scrolling.
     */
    private int settingsContentHeight() {
        if (selected == null) return 0;
        int height = 0;
        for (Setting setting : selected.settings) height += settingHeight(setting);
        return height;
    }

    private int settingHeight(Setting setting) {
        // Slider rows are taller to fit the bar drawn 18 px below the label.
        return setting.type == Setting.Type.SLIDER ? 42 : 34;
    }

    private String fit(String value, int width) {
        // A non-positive width or text that already fits is returned unchanged.
        if (width <= 0 || field_22793.method_1727(value) <= width) return value;
        String suffix = "...";
        int target = Math.max(0, width - field_22793.method_1727(suffix));
        String out = value;
        while (!out.isEmpty() && field_22793.method_1727(out) > target) out = out.substring(0, out.length() - 1);
        return out + suffix;
    }

    private int clamp(int value, int min, int max) { return Math.max(min, Math.min(max, value)); }

    private Layout layout() {
        int left = OUTER_MARGIN;
        int top = OUTER_MARGIN;
        // Example with field_22789 = 854: right = 836, available = 766, category = clamp(153, 92,
        // 118) = 118, detail = clamp(255, 210, 292) = 255, module = max(170, 766-118-255-24) = 369,
        // and the sum is exactly 766.
        int right = Math.max(left + 360, field_22789 - OUTER_MARGIN);
        // The frame is at least 360 wide and 220 tall, so a very small window draws past its edges
        // rather than collapsing the panels.
        int bottom = Math.max(top + 220, field_22790 - OUTER_MARGIN);
        // Content starts below the 44 px header plus 10 px, at 72 from the window top.
        int contentTop = top + HEADER_HEIGHT + 10;
        int contentBottom = bottom - 14;
        // At least 320 even when the window is narrower; the three minimum widths plus gaps add up
        // to 496, so the panels can extend past right on small windows.
        int available = Math.max(320, right - left - 28 - PANEL_GAP * 2);
        int categoryWidth = clamp(available / 5, MIN_CATEGORY_WIDTH, MAX_CATEGORY_WIDTH);
        int detailWidth = clamp(available / 3, MIN_DETAIL_WIDTH, 292);
        int moduleWidth = Math.max(MIN_MODULE_WIDTH, available - categoryWidth - detailWidth - PANEL_GAP * 2);
        // If the window is narrow, shrink the details panel first so the module list keeps its minimum width.
        if (categoryWidth + moduleWidth + detailWidth + PANEL_GAP * 2 > available) {
            detailWidth = Math.max(MIN_DETAIL_WIDTH, available - categoryWidth - MIN_MODULE_WIDTH - PANEL_GAP * 2);
            moduleWidth = Math.max(MIN_MODULE_WIDTH, available - categoryWidth - detailWidth - PANEL_GAP * 2);
        }
        int categoryLeft = left + 14;
        int moduleLeft = categoryLeft + categoryWidth + PANEL_GAP;
        int detailLeft = moduleLeft + moduleWidth + PANEL_GAP;
        // detailWidth only feeds moduleWidth; the details panel itself runs from detailLeft to
        // right-14. In the 854 example detailLeft is 543, so it is 279 wide, not 255.
        return new Layout(left, top, right, bottom, contentTop, contentBottom,
                categoryLeft, categoryLeft + categoryWidth,
                moduleLeft, moduleLeft + moduleWidth,
                detailLeft, right - 14);
    }

    /**
     * Four 1 px strips drawn inside the given rectangle, so a border never widens it.
     */
    private void drawBorder(class_332 context, int left, int top, int width, int height, int color) {
        context.method_25294(left, top, left + width, top + 1, color);
        context.method_25294(left, top + height - 1, left + width, top + height, color);
        context.method_25294(left, top, left + 1, top + height, color);
        context.method_25294(left + width - 1, top, left + width, top + height, color);
    }

    /**
     * Screen-space edges shared by drawing and hit testing; every panel uses contentTop and
     * contentBottom.
     */
    private record Layout(int left, int top, int right, int bottom, int contentTop, int contentBottom,
                          int categoryLeft, int categoryRight, int moduleLeft, int moduleRight, int detailLeft, int detailRight) {}
    /**
     * x1..x3 are the column lefts, y1 and y2 the row tops, w1..w3 the column widths; only row one
     * uses the third column.
     */
    private record PresetLayout(int x1, int x2, int x3, int y1, int y2, int w1, int w2, int w3) {}

    /**
     * Turns an enum name like "FOO_BAR" into "Foo bar"; the value must not be empty, as charAt(0)
     * is read.
     */
    private String title(String value) { String lower = value.toLowerCase(Locale.ROOT).replace('_', ' '); return Character.toUpperCase(lower.charAt(0)) + lower.substring(1); }
    /**
     * Negative codes, including GLFW_KEY_UNKNOWN stored when Escape cancels a bind, show "No key".
     */
    private String keyName(int key) { if (key < 0) return "No key"; return class_3675.method_15985(key, 0).method_27445().getString(); }
}
