/*
 * Mod entry point that registers the common config spec from BbsConfig and, on the client only, a
 * config screen factory so the settings can be edited in game.
 */
package dev.obvaro.biggerbetterstatue;

import dev.obvaro.biggerbetterstatue.config.BbsConfig;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(BiggerBetterStatueMod.MOD_ID)
public final class BiggerBetterStatueMod {
    public static final String MOD_ID = "biggerbetterstatue";

    public BiggerBetterStatueMod(ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, BbsConfig.SPEC);
        // The screen factory is registered only when running on a client, because
        // ConfigurationScreen is a client GUI class.
        if (FMLEnvironment.dist.isClient()) {
            modContainer.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
        }
    }
}
