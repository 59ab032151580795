// Stand-in for Minecraft's I18n.
package net.minecraft.client.resources.language;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class I18n {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    public static String m_118938_(String key, Object... args) {
        return String.format(LANGUAGE.getOrDefault(key, key), args);
    }

    /** Adds a namespace's en_us.json, as resource loading does for Minecraft and each mod. */
    public static void load(String namespace) {
        LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(I18n.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json"), StandardCharsets.UTF_8), Map.class));
    }
}
