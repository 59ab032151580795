package com.torvalor.nighttrials;

import static org.junit.jupiter.api.Assertions.*;

import com.torvalor.nighttrials.client.ClientSleepOverlay;
import com.torvalor.nighttrials.config.NightTrialsConfig;
import com.torvalor.nighttrials.config.NightTrialsConfig.SleepMode;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

class NightTrialTest {
    private static final long DUSK = 2 * 24000L + 12542L;
    private final Minecraft minecraft = Minecraft.m_91087_();
    private ServerLevel level;

    /** A server at dusk of day 2, the start day, with its first sleepers in bed. */
    private void night(SleepMode mode, boolean multiplayer, int players, int sleepers) throws Exception {
        ModLoadingTest.load();
        NightTrialsConfig.START_DAY.set(2);
        NightTrialsConfig.SLEEP_MODE.set(mode);
        NightTrialsConfig.SLOW_SKIP_DURATION.set(10);
        NightTrialsConfig.ENABLE_MULTIPLAYER_SUPPORT.set(multiplayer);
        NightTrialsConfig.ENABLE_CHAT_MESSAGES.set(false);
        ClientSleepOverlay.INSTANCE.update(false, 0.0F, 0);
        minecraft.chat.clear();
        level = new MinecraftServer(players).m_129783_();
        level.m_6907_().stream().limit(sleepers).forEach(player -> player.sleeping = true);
        level.m_8615_(DUSK);
    }

    /** Ticks the server, rendering a client frame after each tick, and gives the day time. */
    private long tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
            minecraft.renderFrame();
        }
        return level.m_46468_();
    }

    @Test
    void slowSkipReachesMorningInItsDurationWithRisingProgressAndChat() throws Exception {
        night(SleepMode.SLOW_SKIP, true, 1, 1);
        NightTrialsConfig.ENABLE_CHAT_MESSAGES.set(true);
        int percent = -1;
        for (int i = 0; i < 3; i++) {
            tick(50);
            assertTrue(percent < (percent = Integer.parseInt(minecraft.frameText.get(2).replace("%", ""))));
        }
        assertTrue(tick(50) < 3 * 24000L);
        assertEquals(3 * 24000L, tick(1));
        assertEquals(2, minecraft.chat.size());
    }

    @Test
    void noSkipKeepsNormalTimeWithoutVanillaSkipOrChat() throws Exception {
        night(SleepMode.NO_SKIP, true, 1, 1);
        assertEquals(DUSK + 300, tick(300));
        assertTrue(minecraft.frameText.contains("09:18 left"), minecraft.frameText.toString());
        assertEquals(List.of(), minecraft.chat);
    }

    @Test
    void vanillaSkipsBeforeStartDayAndUnderVanillaModeAndNothingIsSent() throws Exception {
        night(SleepMode.SLOW_SKIP, true, 1, 1);
        level.m_8615_(DUSK - 24000L);
        assertEquals(2 * 24000L, tick(100));
        night(SleepMode.VANILLA, true, 1, 1);
        assertEquals(3 * 24000L, tick(100));
        assertEquals(List.of(), minecraft.frameText);
    }

    @Test
    void oneOfTwoAsleepIsEnoughWithoutMultiplayerSupportButNotAtHundredPercent() throws Exception {
        night(SleepMode.SLOW_SKIP, false, 2, 1);
        assertTrue(tick(10) > DUSK + 100);
        night(SleepMode.SLOW_SKIP, true, 2, 1);
        assertEquals(DUSK + 10, tick(10));
    }
}
