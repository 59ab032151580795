// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.client.resources.language.I18n;

/**
 * A record here, while Minecraft's Component is an interface.
 */
public record Component(String key, Object[] args) {
    public static Component m_237115_(String key) { return new Component(key, new Object[0]); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }

    public String getString() {
        return I18n.m_118938_(key, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }
}
