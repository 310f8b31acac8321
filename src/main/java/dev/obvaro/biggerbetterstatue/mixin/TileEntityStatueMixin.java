/*
 * Gives each statue block entity an optional custom size preset that is kept through save and
 * load. The chisel mixin sets it through CustomStatueSizeAccess, and the renderer reads it the
 * same way. A null value leaves the statue with its stock behaviour.
 */
package dev.obvaro.biggerbetterstatue.mixin;

import com.github.tartaricacid.touhoulittlemaid.tileentity.TileEntityStatue;

import dev.obvaro.biggerbetterstatue.util.CustomStatueSizeAccess;
import dev.obvaro.biggerbetterstatue.util.StatueSizePreset;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = TileEntityStatue.class, remap = false)
public abstract class TileEntityStatueMixin implements CustomStatueSizeAccess {
    @Unique
    @Nullable
    private StatueSizePreset bbs$customSize;

    @Inject(method = "saveAdditional", at = @At("TAIL"), remap = false)
    private void bbs$saveCustomSize(CompoundTag tag, HolderLookup.Provider registries, CallbackInfo ci) {
        // This runs after the normal save. With no preset the key is removed, so no old size entry
        // stays in the tag. Otherwise the preset is written as its own compound under ROOT_TAG.
        if (this.bbs$customSize == null) {
            tag.remove(StatueSizePreset.ROOT_TAG);
            return;
        }
        CompoundTag root = new CompoundTag();
        this.bbs$customSize.writeTo(root);
        tag.put(StatueSizePreset.ROOT_TAG, root);
    }

    @Inject(method = "loadAdditional", at = @At("TAIL"), remap = false)
    private void bbs$loadCustomSize(CompoundTag tag, HolderLookup.Provider registries, CallbackInfo ci) {
        // A top-level ROOT_TAG compound takes priority. The NeoForgeData lookup below is used only
        // when that compound is absent.
        if (tag.contains(StatueSizePreset.ROOT_TAG, Tag.TAG_COMPOUND)) {
            this.bbs$customSize = StatueSizePreset.fromTag(tag.getCompound(StatueSizePreset.ROOT_TAG));
            return;
        }

        // Fall back to the size stored in the persistent data tag
        CompoundTag persistentData = tag.getCompound("NeoForgeData");
        // getCompound returns an empty tag when NeoForgeData is missing, so this single check also
        // covers that case.
        if (!persistentData.contains(StatueSizePreset.ROOT_TAG, Tag.TAG_COMPOUND)) {
            // Resetting to null matters when a block entity is loaded again from data without a
            // size, so that an earlier preset is not kept.
            this.bbs$customSize = null;
            return;
        }
        this.bbs$customSize = StatueSizePreset.fromTag(persistentData.getCompound(StatueSizePreset.ROOT_TAG));
    }

    @Override
    public void bbs$setCustomSize(@Nullable StatueSizePreset preset) {
        this.bbs$customSize = preset;
    }

    @Override
    @Nullable
    public StatueSizePreset bbs$getCustomSize() {
        return this.bbs$customSize;
    }
}
