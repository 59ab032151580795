// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    private final Player serverPlayer;

    public LocalPlayer(Player serverPlayer) { this.serverPlayer = serverPlayer; }
    public boolean m_5803_() { return serverPlayer.m_5803_(); }
}
