/*
 * Holds the client's armor trim settings: an on/off switch, an active loadout index and four named
 * loadouts, each giving a pattern and material for every armor piece. Trim choices are kept as
 * enum constant names in strings and turned back into options through the option enums'
 * fromConfig. normalize is the repair pass run by every accessor and by createDefault, so
 * getActiveLoadout and getLoadout always work on a full list with no null entries.
 */
package com.dorlanex.merric.client.config;

import com.dorlanex.merric.client.trim.ArmorPiece;
import com.dorlanex.merric.client.trim.TrimMaterialOption;
import com.dorlanex.merric.client.trim.TrimPatternOption;

import java.util.ArrayList;
import java.util.List;

public final class ClientArmorTrimsConfig {
    /**
     * Fixed size that normalize pads or trims the loadout list to; createDefault supplies exactly
     * this many.
     */
    public static final int LOADOUT_COUNT = 4;

    public boolean trimsEnabled = true;
    /**
     * Zero-based index into loadouts; normalize resets any value outside 0 to size minus 1.
     */
    public int activeLoadout = 0;
    public List<Loadout> loadouts = new ArrayList<>();

    public static ClientArmorTrimsConfig createDefault() {
        ClientArmorTrimsConfig config = new ClientArmorTrimsConfig();
        config.loadouts.clear();
        config.loadouts.add(Loadout.createDefault("Loadout 1", TrimPatternOption.SENTRY, TrimMaterialOption.IRON));
        config.loadouts.add(Loadout.createDefault("Loadout 2", TrimPatternOption.VEX, TrimMaterialOption.GOLD));
        config.loadouts.add(Loadout.createDefault("Loadout 3", TrimPatternOption.COAST, TrimMaterialOption.DIAMOND));
        config.loadouts.add(Loadout.createDefault("Loadout 4", TrimPatternOption.RIB, TrimMaterialOption.NETHERITE));
        // Runs the same repair pass as a loaded file, so names and slot strings are in canonical
        // form from the start.
        config.normalize();
        return config;
    }

    /**
     * Pads the list to exactly LOADOUT_COUNT, cuts off any extras and repairs each loadout. An
     * out-of-range active index is reset to 0. Example: a file with two loadouts gains "Loadout 3"
     * and "Loadout 4", both Sentry/Iron. A null loadout is replaced the same way.
     */
    public void normalize() {
        if (loadouts == null) {
            loadouts = new ArrayList<>();
        }

        for (int i = loadouts.size(); i < LOADOUT_COUNT; i++) {
            loadouts.add(Loadout.createDefault("Loadout " + (i + 1), TrimPatternOption.SENTRY, TrimMaterialOption.IRON));
        }

        if (loadouts.size() > LOADOUT_COUNT) {
            // Copies the first four into a new list because subList is only a view backed by the
            // original list.
            loadouts = new ArrayList<>(loadouts.subList(0, LOADOUT_COUNT));
        }

        for (int i = 0; i < loadouts.size(); i++) {
            if (loadouts.get(i) == null) {
                loadouts.set(i, Loadout.createDefault("Loadout " + (i + 1), TrimPatternOption.SENTRY, TrimMaterialOption.IRON));
            }
            // Passes the one-based position, so a blank name at index 2 becomes "Loadout 3".
            loadouts.get(i).normalize(i + 1);
        }

        if (activeLoadout < 0 || activeLoadout >= loadouts.size()) {
            activeLoadout = 0;
        }
    }

    public Loadout getActiveLoadout() {
        // Repairs first so the index lookup below cannot go out of range or hit a null entry.
        normalize();
        return loadouts.get(activeLoadout);
    }

    public Loadout getLoadout(int index) {
        normalize();
        // Out-of-range requests fall back to the first loadout instead of throwing; for example
        // getLoadout(7) returns loadouts.get(0).
        if (index < 0 || index >= loadouts.size()) {
            return loadouts.get(0);
        }
        return loadouts.get(index);
    }

    /**
     * One named set of per-piece trims; its public fields are filled directly by Gson when the
     * file is read, so any of them may arrive null.
     */
    public static final class Loadout {
        public String name = "";
        public SlotTrim helmet = SlotTrim.defaultTrim();
        public SlotTrim chestplate = SlotTrim.defaultTrim();
        public SlotTrim leggings = SlotTrim.defaultTrim();
        public SlotTrim boots = SlotTrim.defaultTrim();

        /**
         * Gives each of the four slots its own SlotTrim instance, so editing one piece later does
         * not change the others.
         */
        public static Loadout createDefault(String name, TrimPatternOption pattern, TrimMaterialOption material) {
            Loadout loadout = new Loadout();
            loadout.name = name;
            loadout.helmet = SlotTrim.of(pattern, material);
            loadout.chestplate = SlotTrim.of(pattern, material);
            loadout.leggings = SlotTrim.of(pattern, material);
            loadout.boots = SlotTrim.of(pattern, material);
            return loadout;
        }

        /**
         * Replaces a null or blank name with "Loadout N" from the caller's one-based index and
         * trims whitespace otherwise. It swaps null slots for Sentry/Quartz defaults, then
         * canonicalizes each slot's strings.
         */
        public void normalize(int defaultIndex) {
            if (name == null || name.isBlank()) {
                name = "Loadout " + defaultIndex;
            } else {
                name = name.trim();
            }

            if (helmet == null) {
                helmet = SlotTrim.defaultTrim();
            }
            if (chestplate == null) {
                chestplate = SlotTrim.defaultTrim();
            }
            if (leggings == null) {
                leggings = SlotTrim.defaultTrim();
            }
            if (boots == null) {
                boots = SlotTrim.defaultTrim();
            }

            helmet.normalize();
            chestplate.normalize();
            leggings.normalize();
            boots.normalize();
        }

        public SlotTrim getSlot(ArmorPiece piece) {
            // Exhaustive switch over the four armor pieces; a null piece throws
            // NullPointerException.
            return switch (piece) {
                case HELMET -> helmet;
                case CHESTPLATE -> chestplate;
                case LEGGINGS -> leggings;
                case BOOTS -> boots;
            };
        }
    }

    /**
     * Stores pattern and material as enum constant names rather than enum values, so the JSON
     * holds plain strings.
     */
    public static final class SlotTrim {
        public String pattern = TrimPatternOption.SENTRY.name();
        public String material = TrimMaterialOption.QUARTZ.name();

        /**
         * The per-slot fallback is Sentry/Quartz, unlike the Sentry/Iron used when normalize adds
         * a whole missing loadout.
         */
        public static SlotTrim defaultTrim() {
            return of(TrimPatternOption.SENTRY, TrimMaterialOption.QUARTZ);
        }

        public static SlotTrim of(TrimPatternOption pattern, TrimMaterialOption material) {
            SlotTrim slotTrim = new SlotTrim();
            slotTrim.pattern = pattern.name();
            slotTrim.material = material.name();
            return slotTrim;
        }

        /**
         * Round-trips each string through fromConfig and back to name(), so the stored text is
         * rewritten to whichever constant fromConfig resolves it to.
         */
        public void normalize() {
            pattern = getPatternOption().name();
            material = getMaterialOption().name();
        }

        public TrimPatternOption getPatternOption() {
            return TrimPatternOption.fromConfig(pattern);
        }

        public TrimMaterialOption getMaterialOption() {
            return TrimMaterialOption.fromConfig(material);
        }

        /**
         * Stores option.name(); a null option throws NullPointerException.
         */
        public void setPatternOption(TrimPatternOption option) {
            pattern = option.name();
        }

        public void setMaterialOption(TrimMaterialOption option) {
            material = option.name();
        }
    }
}
