/*
 * Lets an object carry an optional StatueSizePreset; each default getter reads from the preset
 * when one is set and otherwise returns the fallback passed in by the caller.
 */
package dev.obvaro.biggerbetterstatue.util;

import javax.annotation.Nullable;

import net.minecraft.core.Vec3i;

public interface CustomStatueSizeAccess {
    void bbs$setCustomSize(@Nullable StatueSizePreset preset);

    @Nullable
    StatueSizePreset bbs$getCustomSize();

    /**
     * True exactly when bbs$getCustomSize returns non-null, the same test the getters below use to
     * choose between preset and fallback.
     */
    default boolean bbs$hasCustomSize() {
        return bbs$getCustomSize() != null;
    }

    default float bbs$getScaleOrDefault(float defaultScale) {
        StatueSizePreset preset = bbs$getCustomSize();
        return preset != null ? preset.scale() : defaultScale;
    }

    default Vec3i bbs$getDimensionOrDefault(Vec3i defaultDimension) {
        StatueSizePreset preset = bbs$getCustomSize();
        return preset != null ? preset.dimension() : defaultDimension;
    }

    default float bbs$getOffsetOrDefault(float defaultOffset) {
        StatueSizePreset preset = bbs$getCustomSize();
        return preset != null ? preset.renderOffset() : defaultOffset;
    }
}
