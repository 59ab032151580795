// Stand-in for Minecraft's integrated server.
package net.minecraft.server;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList(overworld.m_6907_());

    public MinecraftServer(int players) {
        for (int i = 0; i < players; i++) {
            overworld.m_6907_().add(new ServerPlayer(new Connection(i == 0)));
        }
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(overworld.m_6907_().get(0));
        // Becomes the current server as soon as it is constructed; Minecraft sets this while the
        // server starts.
        ServerLifecycleHooks.handleServerAboutToStart(this);
    }

    public ServerLevel m_129783_() { return overworld; }
    public PlayerList m_6846_() { return playerList; }
}
