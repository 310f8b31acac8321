/*
 * Describes a statue size as a scale, block dimensions and a durability cost. tryParse builds one
 * from a comma-separated string and fromTag reads one back from NBT, while writeTo stores only the
 * scale and dimension under the tag keys.
 */
package dev.obvaro.biggerbetterstatue.util;

import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;

public record StatueSizePreset(
        float scale,
        Vec3i dimension,
        int durabilityCost) {

    public static final String ROOT_TAG = "BiggerBetterStatue";
    public static final String SCALE_TAG = "BbsScale";
    public static final String DIMENSION_TAG = "BbsDimension";

    public int volume() {
        return dimension.getX() * dimension.getY() * dimension.getZ();
    }

    /**
     * Computes (width - 1) / (2 * width); width 3 gives 2 / 6 ≈ 0.333, and widths of 1 or less
     * give 0.
     */
    public float renderOffset() {
        if (dimension.getX() <= 1) {
            return 0.0f;
        }
        return (dimension.getX() - 1.0f) / (2.0f * dimension.getX());
    }

    /**
     * Expects "scale,x,y,z,cost" and trims each field, so " 2.0, 3, 3, 3, 4" parses; a wrong field
     * count, an unparsable number or any non-positive value returns null.
     */
    public static StatueSizePreset tryParse(String text) {
        String[] parts = text.split(",");
        if (parts.length != 5) {
            return null;
        }

        try {
            float scale = Float.parseFloat(parts[0].trim());
            int x = Integer.parseInt(parts[1].trim());
            int y = Integer.parseInt(parts[2].trim());
            int z = Integer.parseInt(parts[3].trim());
            int durabilityCost = Integer.parseInt(parts[4].trim());
            if (scale <= 0.0f || x <= 0 || y <= 0 || z <= 0 || durabilityCost <= 0) {
                return null;
            }

            return new StatueSizePreset(scale, new Vec3i(x, y, z), durabilityCost);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    public CompoundTag writeTo(CompoundTag root) {
        root.putFloat(SCALE_TAG, this.scale);
        root.putIntArray(DIMENSION_TAG, new int[]{this.dimension.getX(), this.dimension.getY(), this.dimension.getZ()});
        return root;
    }

    /**
     * Returns null if either key is missing or the dimension array does not hold exactly three
     * values. The cost is the width plus one, floored at 1, so width 3 gives 4.
     */
    public static StatueSizePreset fromTag(CompoundTag root) {
        if (!root.contains(SCALE_TAG) || !root.contains(DIMENSION_TAG)) {
            return null;
        }

        int[] dimension = root.getIntArray(DIMENSION_TAG);
        if (dimension.length != 3) {
            return null;
        }

        // The durability cost is not stored in the tag; it is derived from the width.
        return new StatueSizePreset(
                root.getFloat(SCALE_TAG),
                new Vec3i(dimension[0], dimension[1], dimension[2]),
                Math.max(1, dimension[0] + 1));
    }
}
