// Stand-in for mod loading and the game session: chisel use, chunk sync, client render.
package net.minecraft;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.github.tartaricacid.touhoulittlemaid.client.renderer.tileentity.TileEntityStatueRenderer;
import com.github.tartaricacid.touhoulittlemaid.init.*;
import com.github.tartaricacid.touhoulittlemaid.item.ItemChisel;
import com.github.tartaricacid.touhoulittlemaid.tileentity.TileEntityStatue;
import com.mojang.blaze3d.vertex.PoseStack;
import dev.obvaro.biggerbetterstatue.BiggerBetterStatueMod;
import dev.obvaro.biggerbetterstatue.config.BbsConfig;
import dev.obvaro.biggerbetterstatue.util.CustomStatueSizeAccess;
import java.io.*;
import java.nio.file.*;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class GameSession {
    public static void main(String[] args) throws Exception {
        ModContainer mod = new ModContainer(FMLLoader.modId);
        new BiggerBetterStatueMod(mod);
        Path file = Path.of("config", mod.getModId() + "-common.toml");
        if (Files.exists(file)) {
            mod.getConfigs().get(ModConfig.Type.COMMON).correct(new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR));
        }
        var screen = mod.getCustomExtension(IConfigScreenFactory.class);
        System.out.println("dist: " + FMLEnvironment.dist + "\nconfigs: " + mod.getConfigs().keySet() + " of " + mod.getModId() + "\nconfig screen factory: " + screen.isPresent());
        BbsConfig.getExtraSizes().forEach(size -> System.out.println("extra size: " + size));
        screen.ifPresent(factory -> factory.createScreen(mod, null));

        Level level = new Level(false);
        for (String arg : args) {
            String[] xyz = arg.split(",");
            if (xyz.length == 3) {
                level.setBlock(new BlockPos(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2])), new Block().defaultBlockState(), 3);
            }
        }
        ItemStack chisel = new ItemStack();
        new ItemChisel().genStatueBlocks(new Player(chisel, List.of(args).contains("nomaid") ? new ItemStack() : maidPhoto()), level, new BlockPos(0, 64, 0), Direction.NORTH);
        System.out.println("statue blocks: " + level.getBlockEntities().size() + ", chisel damage: " + chisel.getDamageValue());
        ClientLevel client = Minecraft.getInstance().level = new ClientLevel();
        level.getBlockEntities().forEach(statue -> {
            CompoundTag tag = statue.saveWithoutMetadata(null);
            client.setBlock(statue.getBlockPos(), level.getBlockState(statue.getBlockPos()), 3);
            client.getBlockEntity(statue.getBlockPos()).loadWithComponents(tag, null);
            if (((TileEntityStatue) statue).isCoreBlock()) {
                tag.remove("AllBlocks");
                System.out.println("preset placed: " + preset(statue) + "\ncore saved, AllBlocks aside: " + tag + "\npreset read back: " + preset(client.getBlockEntity(statue.getBlockPos())));
            }
        });
        if (FMLEnvironment.dist.isClient()) {
            TileEntityStatueRenderer renderer = new TileEntityStatueRenderer();
            System.out.println("statue blocks that draw nothing: " + client.getBlockEntities().stream().map(TileEntityStatue.class::cast).filter(statue -> {
                String drawn = capture(() -> renderer.render(statue, 0.0F, new PoseStack(), new MultiBufferSource(), 15728880, 655360));
                System.out.print(drawn.isEmpty() ? "" : statue.getBlockPos() + " draws:\n" + drawn + "  render box: " + renderer.getRenderBoundingBox(statue) + "\n");
                return drawn.isEmpty();
            }).count());
        }
    }

    public static ItemStack maidPhoto() {
        CompoundTag maid = new CompoundTag();
        maid.putString("id", InitEntities.MAID.get().toString());
        ItemStack photo = new ItemStack();
        photo.set(InitDataComponent.MAID_INFO, new CustomData(maid));
        return photo;
    }

    public static String capture(Runnable action) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            action.run();
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    private static Object preset(Object statue) {
        return ((CustomStatueSizeAccess) statue).bbs$getCustomSize();
    }
}
