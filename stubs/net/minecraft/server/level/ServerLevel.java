// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(MinecraftServer server) { this.server = server; }

    public MinecraftServer m_7654_() { return server; }
    public List<ServerPlayer> m_6907_() { return players; }
    public void m_8615_(long time) { dayTime = time; }

    /** One tick: Forge's START and END tick events around vanilla's time, sleep and night skip. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this));
        dayTime++;
        players.forEach(Player::tickSleep);
        // Vanilla skips to morning once enough players, by the percentage rule, have slept 100 ticks.
        int needed = Math.max(1, (int) Math.ceil(players.size() * m_46469_().m_46215_(GameRules.f_151486_) / 100.0D));
        if (players.stream().filter(Player::m_36318_).count() >= needed) {
            dayTime = (dayTime / 24000L + 1L) * 24000L;
        }
        if (dayTime % 24000L < 12542L) {
            players.forEach(LivingEntity::m_5796_); // sleepers wake when the day comes
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this));
    }
}
