/*
 * Builds and draws a settings screen for client-side cosmetic armor trims, and writes every edit
 * straight into the shared config held by ClientArmorTrimsConfigManager. method_25426 computes a
 * centred panel layout and stores the positions in fields, then adds an enable toggle, one tab per
 * loadout, a name box, two cycling buttons for each armor piece, and a done button. The render
 * methods reuse those stored positions for the panel, labels and icons, and read icons from the
 * live config each frame. Each change handler first mutates the config and then calls
 * invalidateCache on CosmeticTrimController, so the next cache rebuild sees the new values.
 */
package com.dorlanex.merric.client.gui;

import com.dorlanex.merric.client.config.ClientArmorTrimsConfig;
import com.dorlanex.merric.client.config.ClientArmorTrimsConfigManager;
import com.dorlanex.merric.client.trim.ArmorPiece;
import com.dorlanex.merric.client.trim.CosmeticTrimController;
import com.dorlanex.merric.client.trim.TrimMaterialOption;
import com.dorlanex.merric.client.trim.TrimPatternOption;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5676;

public final class ClientArmorTrimsConfigScreen extends class_437 {
    /**
     * The order of the enum values() arrays sets the order in which the cycling buttons step
     * through the options.
     */
    private static final List<TrimPatternOption> PATTERN_OPTIONS = List.of(TrimPatternOption.values());
    private static final List<TrimMaterialOption> MATERIAL_OPTIONS = List.of(TrimMaterialOption.values());
    /**
     * Item lookups for icons are built once per class load; an option missing from a map yields
     * null, which iconStack tolerates.
     */
    private static final EnumMap<TrimPatternOption, class_1792> PATTERN_ICON_ITEMS = createPatternIconMap();
    private static final EnumMap<TrimMaterialOption, class_1792> MATERIAL_ICON_ITEMS = createMaterialIconMap();
    private static final EnumMap<ArmorPiece, class_1792> ARMOR_PIECE_ITEMS = createArmorPieceItemMap();

    private final class_437 parent;
    private final ClientArmorTrimsConfigManager configManager;
    /**
     * Row y for each piece, refilled on every layout pass; render skips pieces with no entry, so
     * nothing is drawn before the first layout.
     */
    private final EnumMap<ArmorPiece, Integer> rowYByPiece = new EnumMap<>(ArmorPiece.class);
    /**
     * Index of the loadout being edited; it starts from the config's active loadout and is read by
     * the change handlers when they run, not when they are built.
     */
    private int selectedLoadout;
    private class_342 loadoutNameBox;
    private int panelTop;
    private int panelWidth;
    private int panelBottom;
    private int panelLeft;
    private int armorIconX;
    private int armorLabelX;
    private int patternIconX;
    private int patternButtonX;
    private int patternButtonWidth;
    private int materialIconX;
    private int materialButtonX;
    private int materialButtonWidth;
    private int loadoutNameY;
    private int headerY;
    private int hintY;
    private int rowSpacing;

    public ClientArmorTrimsConfigScreen(class_437 parent) {
        super(class_2561.method_43471("screen.dorlanex.title"));
        this.parent = parent;
        this.configManager = ClientArmorTrimsConfigManager.getInstance();
        // The selection is only copied here; method_25426 clamps it again after normalize, in case
        // the loadout count changed.
        this.selectedLoadout = this.configManager.getConfig().activeLoadout;
    }

    @Override
    protected void method_25426() {
        // Cleared first because method_25426 runs again on every rebuild, and stale rows must not
        // linger.
        this.rowYByPiece.clear();
        ClientArmorTrimsConfig config = this.configManager.getConfig();
        config.normalize();
        // An out-of-range index (for example 5 with four loadouts) falls back to the active
        // loadout, so getLoadout below gets a valid index.
        if (this.selectedLoadout < 0 || this.selectedLoadout >= config.loadouts.size()) {
            this.selectedLoadout = config.activeLoadout;
        }

        int centerX = this.field_22789 / 2;
        // The panel is capped at 400 and keeps 8 px margins; below 320 it widens to leave only 4
        // px. At width 854 this gives 400 wide and panelLeft 227; at width 300, min(400,284)=284
        // is under 320, so the width becomes max(240,292)=292 and panelLeft 4.
        this.panelWidth = Math.min(400, this.field_22789 - 16);
        if (this.panelWidth < 320) {
            this.panelWidth = Math.max(240, this.field_22789 - 8);
        }
        this.panelLeft = (this.field_22789 - this.panelWidth) / 2;
        this.panelTop = 8;
        this.panelBottom = this.field_22790 - 34;
        int contentLeft = this.panelLeft + 8;
        int contentWidth = this.panelWidth - 16;
        int pieceBlockWidth = 108;
        int iconSize = 16;
        int iconToButtonGap = 4;
        int interColumnGap = 8;
        this.armorIconX = contentLeft + 2;
        this.armorLabelX = contentLeft + 26;
        this.patternIconX = contentLeft + pieceBlockWidth;
        this.patternButtonX = this.patternIconX + iconSize + iconToButtonGap;
        // Width left for the two buttons after the label block, both icon+gap pairs and the column
        // gap. At panel 400: 384-108-20-20-8=228, so the pattern button gets
        // max(84,min(116,127))=116 and the material button gets 112. That ends at x 619, the inner
        // right edge.
        int remainingForButtons = contentWidth - pieceBlockWidth - (iconSize + iconToButtonGap) - (iconSize + iconToButtonGap) - interColumnGap;
        this.patternButtonWidth = Math.max(84, Math.min(116, (remainingForButtons * 56) / 100));
        this.materialButtonWidth = Math.max(70, remainingForButtons - this.patternButtonWidth);
        this.materialIconX = this.patternButtonX + this.patternButtonWidth + interColumnGap;
        this.materialButtonX = this.materialIconX + iconSize + iconToButtonGap;
        int y = this.panelTop + 10;
        int rowHeight = 20;
        int sectionGap = 6;

        this.method_37063(class_5676.method_32613(config.trimsEnabled)
                .method_32617(
                        contentLeft,
                        y,
                        150,
                        rowHeight,
                        class_2561.method_43471("screen.dorlanex.enabled"),
                        (button, value) -> {
                            // Writes the toggle through mutate and then drops the trim cache, the
                            // same two-step pattern every handler here follows.
                            this.configManager.mutate((mutable) -> mutable.trimsEnabled = value);
                            CosmeticTrimController.getInstance().invalidateCache();
                        }
                ));

        y += rowHeight + sectionGap;
        // Tabs are sized for four across, clamped to 64..86 px. At content width 384:
        // (384-18)/4=91, clamped to 86, so the row is 362 wide and starts at 227+19=246.
        int tabWidth = Math.max(64, Math.min(86, (contentWidth - 18) / 4));
        int tabGap = 6;
        int tabsRowWidth = (tabWidth * 4) + (tabGap * 3);
        int tabsStartX = this.panelLeft + (this.panelWidth - tabsRowWidth) / 2;
        for (int i = 0; i < ClientArmorTrimsConfig.LOADOUT_COUNT; i++) {
            final int loadoutIndex = i;
            ClientArmorTrimsConfig.Loadout loadout = config.getLoadout(i);
            // Long names are cut to 11 characters, including the ellipsis.
            String shortName = abbreviate(loadout.name, 11);
            class_4185 button = class_4185.method_46430(class_2561.method_43470((i + 1) + ": " + shortName), pressed -> {
                        this.selectedLoadout = loadoutIndex;
                        // Choosing a tab also makes it the active loadout in the config, not just
                        // the one being edited.
                        this.configManager.mutate((mutable) -> mutable.activeLoadout = loadoutIndex);
                        CosmeticTrimController.getInstance().invalidateCache();
                        // Rebuild all widgets so they show the newly selected loadout
                        this.method_41843();
                    })
                    .method_46434(tabsStartX + i * (tabWidth + tabGap), y, tabWidth, rowHeight)
                    .method_46431();
            // field_22763 is false only for the tab of the loadout being edited.
            button.field_22763 = loadoutIndex != this.selectedLoadout;
            this.method_37063(button);
        }

        y += rowHeight + sectionGap;
        ClientArmorTrimsConfig.Loadout selected = config.getLoadout(this.selectedLoadout);
        this.loadoutNameY = y;
        // The name box lines up 4 px left of the pattern icon column and runs to the panel's inner
        // right edge, leaving room for its label drawn at panelLeft+8.
        int loadoutNameX = this.patternIconX - 4;
        int loadoutNameWidth = (this.panelLeft + this.panelWidth - 8) - loadoutNameX;
        this.loadoutNameBox = new class_342(
                this.field_22793,
                loadoutNameX,
                y,
                loadoutNameWidth,
                rowHeight,
                class_2561.method_43471("screen.dorlanex.loadout_name")
        );
        this.loadoutNameBox.method_1880(32);
        this.loadoutNameBox.method_1852(selected.name);
        // The listener is attached after method_1852 fills in the current name, so the initial
        // fill does not write back. Each later edit stores the sanitized name, but the box keeps
        // the raw text; clearing it stores "Loadout N" while the box stays empty.
        this.loadoutNameBox.method_1863((value) -> {
            this.configManager.mutate((mutable) -> {
                String sanitized = sanitizeLoadoutName(value, this.selectedLoadout);
                mutable.getLoadout(this.selectedLoadout).name = sanitized;
            });
            CosmeticTrimController.getInstance().invalidateCache();
        });
        this.method_37063(this.loadoutNameBox);

        y += rowHeight + sectionGap;
        this.headerY = y;
        int rowsStartY = this.headerY + 10;
        int rowAreaBottom = this.field_22790 - 52;
        // Divides by 3 because four rows leave three gaps; the result is clamped to 20..24. At
        // height 480: rows start at 106, (428-106-20)/3=100, clamped to 24, giving rows at 106,
        // 130, 154 and 178.
        this.rowSpacing = Math.max(20, Math.min(24, (rowAreaBottom - rowsStartY - rowHeight) / 3));
        y = rowsStartY;
        for (ArmorPiece piece : ArmorPiece.values()) {
            createSlotRow(piece, y, selected.getSlot(piece));
            y += this.rowSpacing;
        }

        int doneWidth = Math.min(200, this.panelWidth - 16);
        int doneX = centerX - doneWidth / 2;
        // The hint sits at height-42, between the panel bottom at height-34 and the rows' bottom
        // limit at height-52, with the done button below at height-26.
        this.hintY = this.field_22790 - 42;
        this.method_37063(
                class_4185.method_46430(class_5244.field_24334, button -> this.method_25419())
                        .method_46434(doneX, this.field_22790 - 26, doneWidth, rowHeight)
                        .method_46431()
        );
    }

    /**
     * Adds the two cycling buttons for one armor piece and records its row y for render. The
     * handlers look up the slot again on each change, so they act on whatever loadout is selected
     * at that moment.
     */
    private void createSlotRow(ArmorPiece piece, int rowY, ClientArmorTrimsConfig.SlotTrim slotTrim) {
        this.rowYByPiece.put(piece, rowY);

        this.method_37063(class_5676.<TrimPatternOption>method_32606((option) -> class_2561.method_43471(option.translationKey()))
                .method_32620(PATTERN_OPTIONS)
                .method_32619(slotTrim.getPatternOption())
                .method_32617(
                        this.patternButtonX,
                        rowY,
                        this.patternButtonWidth,
                        20,
                        class_2561.method_43471("screen.dorlanex.pattern"),
                        (button, value) -> {
                            this.configManager.mutate((config) -> config.getLoadout(this.selectedLoadout).getSlot(piece).setPatternOption(value));
                            CosmeticTrimController.getInstance().invalidateCache();
                        }
        ));

        this.method_37063(class_5676.<TrimMaterialOption>method_32606((option) -> class_2561.method_43471(option.translationKey()))
                .method_32620(MATERIAL_OPTIONS)
                .method_32619(slotTrim.getMaterialOption())
                .method_32617(
                        this.materialButtonX,
                        rowY,
                        this.materialButtonWidth,
                        20,
                        class_2561.method_43471("screen.dorlanex.material"),
                        (button, value) -> {
                            this.configManager.mutate((config) -> config.getLoadout(this.selectedLoadout).getSlot(piece).setMaterialOption(value));
                            CosmeticTrimController.getInstance().invalidateCache();
                        }
        ));
    }

    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        super.method_25420(guiGraphics, mouseX, mouseY, delta);
        int panelRight = this.panelLeft + this.panelWidth;
        // Draws the translucent panel fill, then an outline of the same bounds.
        guiGraphics.method_25294(this.panelLeft, this.panelTop, panelRight, this.panelBottom, 0x66000000);
        guiGraphics.method_49601(this.panelLeft, this.panelTop, this.panelWidth, this.panelBottom - this.panelTop, 0x80FFFFFF);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        int centerX = this.field_22789 / 2;
        // The base render paints the screen background, where the panel is drawn, then the widgets;
        // the labels come after them, so the fill sits beneath the buttons and the text sits above.
        super.method_25394(guiGraphics, mouseX, mouseY, delta);
        // The title, column headers and name label are drawn each frame at positions saved by
        // method_25426.
        guiGraphics.method_27534(this.field_22793, this.field_22785, centerX, 8, 0xFFFFFF);
        guiGraphics.method_27535(this.field_22793, class_2561.method_43471("screen.dorlanex.loadout_name"), this.panelLeft + 8, this.loadoutNameY + 6, 0xD0D0D0);
        guiGraphics.method_27535(this.field_22793, class_2561.method_43471("screen.dorlanex.pattern"), this.patternButtonX + 4, this.headerY, 0xD0D0D0);
        guiGraphics.method_27535(this.field_22793, class_2561.method_43471("screen.dorlanex.material"), this.materialButtonX + 4, this.headerY, 0xD0D0D0);

        // Icons come from the live config rather than the widgets, so they follow each cycle
        // change without a rebuild.
        ClientArmorTrimsConfig.Loadout selected = this.configManager.getConfig().getLoadout(this.selectedLoadout);
        for (ArmorPiece piece : ArmorPiece.values()) {
            Integer rowY = this.rowYByPiece.get(piece);
            if (rowY == null) {
                continue;
            }
            ClientArmorTrimsConfig.SlotTrim slotTrim = selected.getSlot(piece);
            // Icons sit at rowY+2 and text at rowY+6 to centre them in the 20 px rows.
            guiGraphics.method_51427(iconStack(ARMOR_PIECE_ITEMS.get(piece)), this.armorIconX, rowY + 2);
            guiGraphics.method_51427(iconStack(PATTERN_ICON_ITEMS.get(slotTrim.getPatternOption())), this.patternIconX, rowY + 2);
            guiGraphics.method_51427(iconStack(MATERIAL_ICON_ITEMS.get(slotTrim.getMaterialOption())), this.materialIconX, rowY + 2);
            guiGraphics.method_27535(this.field_22793, class_2561.method_43471(piece.translationKey()), this.armorLabelX, rowY + 6, 0xFFFFFF);
        }
        guiGraphics.method_27535(this.field_22793, class_2561.method_43471("screen.dorlanex.key_hint"), this.panelLeft + 8, this.hintY, 0xA0A0A0);
    }

    @Override
    public void method_25419() {
        // If field_22787 is null, nothing happens and this screen stays open.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }

    private static class_1799 iconStack(class_1792 item) {
        // A null item, such as an option with no map entry, gives the shared field_8037 stack
        // instead of a new one.
        return item == null ? class_1799.field_8037 : new class_1799(item);
    }

    private static EnumMap<TrimPatternOption, class_1792> createPatternIconMap() {
        EnumMap<TrimPatternOption, class_1792> icons = new EnumMap<>(TrimPatternOption.class);
        icons.put(TrimPatternOption.NONE, class_1802.field_8077);
        icons.put(TrimPatternOption.SENTRY, class_1802.field_41947);
        icons.put(TrimPatternOption.VEX, class_1802.field_41953);
        icons.put(TrimPatternOption.WILD, class_1802.field_41950);
        icons.put(TrimPatternOption.COAST, class_1802.field_41949);
        icons.put(TrimPatternOption.DUNE, class_1802.field_41948);
        icons.put(TrimPatternOption.EYE, class_1802.field_41952);
        icons.put(TrimPatternOption.WAYFINDER, class_1802.field_43196);
        icons.put(TrimPatternOption.RAISER, class_1802.field_43199);
        icons.put(TrimPatternOption.SHAPER, class_1802.field_43197);
        icons.put(TrimPatternOption.HOST, class_1802.field_43200);
        icons.put(TrimPatternOption.WARD, class_1802.field_41951);
        icons.put(TrimPatternOption.SILENCE, class_1802.field_43198);
        icons.put(TrimPatternOption.TIDE, class_1802.field_41954);
        icons.put(TrimPatternOption.SNOUT, class_1802.field_41955);
        icons.put(TrimPatternOption.RIB, class_1802.field_41956);
        icons.put(TrimPatternOption.SPIRE, class_1802.field_41957);
        icons.put(TrimPatternOption.FLOW, class_1802.field_49817);
        icons.put(TrimPatternOption.BOLT, class_1802.field_49818);
        return icons;
    }

    private static EnumMap<TrimMaterialOption, class_1792> createMaterialIconMap() {
        EnumMap<TrimMaterialOption, class_1792> icons = new EnumMap<>(TrimMaterialOption.class);
        icons.put(TrimMaterialOption.NONE, class_1802.field_8077);
        icons.put(TrimMaterialOption.QUARTZ, class_1802.field_8155);
        icons.put(TrimMaterialOption.IRON, class_1802.field_8620);
        icons.put(TrimMaterialOption.NETHERITE, class_1802.field_22020);
        icons.put(TrimMaterialOption.REDSTONE, class_1802.field_8725);
        icons.put(TrimMaterialOption.COPPER, class_1802.field_27022);
        icons.put(TrimMaterialOption.GOLD, class_1802.field_8695);
        icons.put(TrimMaterialOption.EMERALD, class_1802.field_8687);
        icons.put(TrimMaterialOption.DIAMOND, class_1802.field_8477);
        icons.put(TrimMaterialOption.LAPIS, class_1802.field_8759);
        icons.put(TrimMaterialOption.AMETHYST, class_1802.field_27063);
        icons.put(TrimMaterialOption.RESIN, class_1802.field_55044);
        return icons;
    }

    private static EnumMap<ArmorPiece, class_1792> createArmorPieceItemMap() {
        EnumMap<ArmorPiece, class_1792> icons = new EnumMap<>(ArmorPiece.class);
        icons.put(ArmorPiece.HELMET, class_1802.field_8743);
        icons.put(ArmorPiece.CHESTPLATE, class_1802.field_8523);
        icons.put(ArmorPiece.LEGGINGS, class_1802.field_8396);
        icons.put(ArmorPiece.BOOTS, class_1802.field_8660);
        return icons;
    }

    /**
     * Returns the trimmed name, or "Loadout N" with a 1-based N when the input is null or blank.
     * For example, "  Raid  " becomes "Raid", and "   " at index 1 becomes "Loadout 2".
     */
    private static String sanitizeLoadoutName(String raw, int index) {
        if (raw == null) {
            return "Loadout " + (index + 1);
        }
        String trimmed = raw.trim();
        if (trimmed.isEmpty()) {
            return "Loadout " + (index + 1);
        }
        return trimmed;
    }

    /**
     * Keeps maxLength-3 characters and appends "...", so the result is exactly maxLength long:
     * "Adventure Set" with 11 becomes "Adventur...". Null or short values are returned unchanged.
     */
    private static String abbreviate(String value, int maxLength) {
        if (value == null || value.length() <= maxLength) {
            return value;
        }
        return value.substring(0, Math.max(0, maxLength - 3)) + "...";
    }
}
