// Stand-in for NeoForge's ConfigurationScreen: prints the mod's config values by path.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    public ConfigurationScreen(ModContainer container, Screen parent) {
        container.getConfigs().values().forEach(spec -> System.out.println("config screen of " + container.getModId() + ": " + spec.getValues()));
    }
}
