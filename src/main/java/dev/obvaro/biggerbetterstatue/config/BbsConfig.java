/*
 * Defines the mod's common config as a single list of extra statue size strings under the
 * statue_sizes section, and turns that list into parsed presets on demand. The static block builds
 * SPEC once, when the class loads. getExtraSizes reads the current values on every call and does
 * not cache them.
 */
package dev.obvaro.biggerbetterstatue.config;

import dev.obvaro.biggerbetterstatue.util.StatueSizePreset;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class BbsConfig {
    public static final ModConfigSpec SPEC;

    private static final ModConfigSpec.ConfigValue<List<? extends String>> EXTRA_SIZES;

    private BbsConfig() {
    }

    /**
     * Entries that tryParse rejects are skipped without failing. An empty list gives an empty
     * result.
     */
    public static List<StatueSizePreset> getExtraSizes() {
        List<StatueSizePreset> presets = new ArrayList<>();
        for (String raw : EXTRA_SIZES.get()) {
            StatueSizePreset preset = StatueSizePreset.tryParse(raw);
            if (preset != null) {
                presets.add(preset);
            }
        }
        // Sorting by volume() from largest to smallest means a caller that takes the first preset
        // that fits gets the biggest one.
        presets.sort((left, right) -> Integer.compare(right.volume(), left.volume()));
        return presets;
    }

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        builder.push("statue_sizes");
        // The element validator accepts only strings that tryParse can parse. push and pop place
        // the key at statue_sizes.extra_sizes, and SPEC has to be built after every define.
        EXTRA_SIZES = builder
                .comment(
                        "Each entry uses the format: scale,width,height,depth,durabilityCost",
                        "Defaults add three larger presets above Touhou Little Maid's BIG statue."
                )
                .defineListAllowEmpty(
                        "extra_sizes",
                        List.of("4.0,4,8,4,5", "5.0,5,10,5,6", "6.0,6,12,6,7", "7.0,7,14,7,8", "8.0,8,16,8,9"),
                        value -> value instanceof String text && StatueSizePreset.tryParse(text) != null
                );
        builder.pop();
        SPEC = builder.build();
    }
}
