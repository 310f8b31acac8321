// Stand-in for Minecraft's Component, shown through the mod's language file.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import net.neoforged.fml.loading.FMLLoader;

public record Component(String key, Object... args) {
    private static final Map<String, String> LANGUAGE = new Gson().fromJson(new InputStreamReader(
            Component.class.getResourceAsStream("/assets/" + FMLLoader.modId + "/lang/en_us.json"), StandardCharsets.UTF_8), Map.class);

    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    public String getString() { return String.format(LANGUAGE.getOrDefault(key, key), args); }
}
