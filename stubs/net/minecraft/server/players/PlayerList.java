// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record PlayerList(List<ServerPlayer> m_11314_) {
    /**
     * The overlay flag is ignored, so the text always goes to chat; Minecraft shows overlay
     * messages above the hotbar instead.
     */
    public void m_240416_(Component message, boolean overlay) {
        System.out.println("[Chat] " + message.getString());
        Minecraft.m_91087_().chat.add(message.getString());
    }
}
