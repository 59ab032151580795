package com.torvalor.nighttrials;

import static com.torvalor.nighttrials.ModLoadingTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.torvalor.nighttrials.config.NightTrialsConfig;
import com.torvalor.nighttrials.network.NetworkHandler;
import com.torvalor.nighttrials.network.packet.ClientboundSleepProgressPacket;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.InBedChatScreen;
import net.minecraft.server.MinecraftServer;

class SleepHudTest {
    @Test
    void sentProgressIsDrawnForSleepingPlayerAtConfiguredPositionWithOrWithoutScreen() throws Exception {
        load();
        NightTrialsConfig.HUD_SCALE.set(1.0);
        NightTrialsConfig.HUD_POSITION.set(NightTrialsConfig.HudPosition.TOP_LEFT);
        Minecraft minecraft = Minecraft.m_91087_();
        MinecraftServer server = new MinecraftServer(1);
        NetworkHandler.sendToAll(new ClientboundSleepProgressPacket(true, 0.5F, 600));
        assertFalse(panelAt(render(20), 10, 10), "awake");

        server.m_129783_().m_6907_().get(0).sleeping = true;
        assertTrue(panelAt(render(20), 10, 10));
        assertFalse(panelAt(render(1), 125, 49), "centre");
        assertTrue(minecraft.frameText.containsAll(List.of("50%", "00:30 left")), minecraft.frameText.toString());
        minecraft.m_91152_(new InBedChatScreen());
        assertTrue(panelAt(render(1), 10, 10), "over the screen");

        NightTrialsConfig.SHOW_HUD.set(false);
        render(1);
        assertEquals(List.of(), minecraft.frameText);
        NightTrialsConfig.SHOW_HUD.set(true);
        minecraft.m_91152_(null);
    }
}
