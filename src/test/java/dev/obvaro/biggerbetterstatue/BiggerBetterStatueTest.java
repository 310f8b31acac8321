/*
 * Tests run the stubbed GameSession.main with arguments, capture everything it prints and check
 * substrings of that output. This follows a statue from chisel use through save, client load and
 * drawing. start and assertSeen carry that path. The last two tests instead work directly on the
 * config spec and on one statue block entity through CustomStatueSizeAccess. Two tests change
 * shared static state, FMLEnvironment.dist and the extra_sizes config value, and put it back so
 * later tests see the defaults.
 */
package dev.obvaro.biggerbetterstatue;

import static org.junit.jupiter.api.Assertions.*;

import com.github.tartaricacid.touhoulittlemaid.item.ItemChisel;
import dev.obvaro.biggerbetterstatue.config.BbsConfig;
import dev.obvaro.biggerbetterstatue.util.*;
import java.util.List;
import net.minecraft.GameSession;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.ModConfigSpec.ConfigValue;
import org.junit.jupiter.api.Test;

class BiggerBetterStatueTest {
    /**
     * Runs the session with the given arguments and returns its console output. A throw inside
     * main fails the test through assertDoesNotThrow, and capture restores System.out either way.
     */
    private static String start(String... args) {
        return GameSession.capture(() -> assertDoesNotThrow(() -> GameSession.main(args)));
    }

    /**
     * Each expected line must appear somewhere in the output, in any order. The failure message
     * shows the missing line and the whole output.
     */
    private static void assertSeen(String seen, String... lines) {
        for (String line : lines) {
            assertTrue(seen.contains(line), line + " in " + seen);
        }
    }

    @Test
    void theStartPlacesSavesLoadsAndDrawsTheLargestPresetOnce() {
        // An 8 x 16 x 8 preset gives 8*16*8 = 1024 blocks, and chisel damage 9 matches its
        // durabilityCost. Only the core of those 1024 blocks draws, leaving 1023 that draw
        // nothing.
        assertSeen(start("client"), "configs: [COMMON] of biggerbetterstatue\nconfig screen factory: true", "player reads: Created a 8 x 16 x 8 statue",
                "statue blocks: 1024, chisel damage: 9\npreset placed: StatueSizePreset[scale=8.0", "core saved, AllBlocks aside: {Size=BIG, IsCore=true",
                "preset read back: StatueSizePreset[scale=8.0, dimension=8,16,8, durabilityCost=9]", "] at (-3 12 4) scale (8 8 8)",
                "entity EntityMaid{id=touhou_little_maid:maid} tickCount 0 at (-3 1.706 4) scale (8 8 8)",
                "render box: AABB[minX=-16.0, minY=63.0, minZ=-16.0, maxX=16.0, maxY=88.0, maxZ=16.0]", "statue blocks that draw nothing: 1023");
    }

    @Test
    void aBlockInTheLargestBoxMakesTheNextSmallerPresetFit() {
        // The extra block at 7,64,7 sits in the largest preset's box, so the expected statue is
        // the next smaller 7 x 14 x 7 one.
        assertSeen(start("client", "7,64,7"), "Created a 7 x 14 x 7 statue");
    }

    @Test
    void theStockMethodActsWithoutMaidInfoOrWhenNoPresetFits() {
        // nomaid gives an empty offhand stack with no MAID_INFO, so nothing is placed and the
        // chisel takes no damage.
        assertSeen(start("client", "nomaid"), "statue blocks: 0, chisel damage: 0");
        // A block at 1,64,0 is expected to block every preset. That leaves the stock one-block
        // TINY statue with no preset, no chisel damage and scale 1.
        assertSeen(start("client", "1,64,0"), "statue blocks: 1, chisel damage: 0\npreset placed: null\ncore saved, AllBlocks aside: {Size=TINY",
                "] at (0 0 0) scale (1 1 1)");
    }

    @Test
    void onADedicatedServerTheModRegistersItsConfigButNoScreenFactoryAndNothingIsDrawn() {
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        String seen = start("server");
        // Reset before the assertions so a failing one cannot leave later tests on the server
        // dist.
        FMLEnvironment.dist = Dist.CLIENT;
        assertSeen(seen, "dist: DEDICATED_SERVER\nconfigs: [COMMON] of biggerbetterstatue\nconfig screen factory: false\n");
        // GameSession renders only when the dist is client, so no draw line may appear at all.
        assertFalse(seen.contains("draw"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void extraSizesSkipWrongFieldCountsNonNumbersAndFieldsNotAboveZeroAndComeLargestVolumeFirst() {
        var sizes = (ConfigValue<List<? extends String>>) BbsConfig.SPEC.getValues().get("statue_sizes.extra_sizes");
        List<? extends String> defaults = sizes.get();
        // Fields are scale, x, y, z, durabilityCost. Only 9.0,1,1,1,1 (volume 1, cost 1),
        // 1.0,3,3,3,2 (volume 27, cost 2) and 2.0,2,2,2,3 (volume 8, cost 3) are valid. Ordered by
        // volume 27, 8, 1, they give costs [2, 3, 1]. The rest have four or six fields, a word, a
        // zero or a negative.
        sizes.set(List.of("9.0,1,1,1,1", "4.0,4,8,4", "4.0,4,8,4,5,6", "4.0,four,8,4,5", "0,4,8,4,5", "4.0,4,-8,4,5", "1.0,3,3,3,2", "2.0,2,2,2,3"));
        assertEquals(List.of(2, 3, 1), BbsConfig.getExtraSizes().stream().map(StatueSizePreset::durabilityCost).toList());
        // Puts the shared SPEC value back so other tests see the default sizes.
        sizes.set(defaults);
    }

    @Test
    void withoutAPresetSavingLeavesNoKeyAndLoadingReadsNeoForgeDataOrClearsThePreset() {
        Level level = new Level(false);
        new ItemChisel().genStatueBlocks(new Player(new ItemStack(), GameSession.maidPhoto()), level, new BlockPos(0, 64, 0), Direction.NORTH);
        BlockEntity statue = level.getBlockEntity(new BlockPos(0, 64, 0));
        CustomStatueSizeAccess access = (CustomStatueSizeAccess) statue;
        // Registries are passed as null, which the stub block entity ignores.
        CompoundTag tag = statue.saveWithoutMetadata(null);
        statue.loadWithComponents(tag, null);
        access.bbs$setCustomSize(null);
        // With no preset set, saving writes no ROOT_TAG key at all.
        assertFalse(statue.saveWithoutMetadata(null).contains(StatueSizePreset.ROOT_TAG));
        access.bbs$setCustomSize(BbsConfig.getExtraSizes().get(0));
        tag.remove(StatueSizePreset.ROOT_TAG);
        // Loading a tag without ROOT_TAG must clear the preset set just before, not keep it.
        statue.loadWithComponents(tag, null);
        assertNull(access.bbs$getCustomSize());
        CompoundTag persistent = new CompoundTag();
        persistent.put(StatueSizePreset.ROOT_TAG, StatueSizePreset.tryParse("2.0,3,6,3,1").writeTo(new CompoundTag()));
        // A preset stored only under NeoForgeData is still read on load.
        tag.put("NeoForgeData", persistent);
        statue.loadWithComponents(tag, null);
        // The stored cost 1 is not what comes back: the expected preset is the same size parsed
        // with cost 4.
        assertEquals(StatueSizePreset.tryParse("2.0,3,6,3,4"), access.bbs$getCustomSize());
    }
}
