package com.torvalor.nighttrials.event;

import com.torvalor.nighttrials.NightTrials;
import com.torvalor.nighttrials.config.NightTrialsConfig;
import com.torvalor.nighttrials.config.NightTrialsConfig.SleepMode;
import com.torvalor.nighttrials.network.NetworkHandler;
import com.torvalor.nighttrials.network.packet.ClientboundSleepProgressPacket;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

/**
 * From startDay on, sleepers no longer let vanilla skip the overworld's night: SLOW_SKIP runs it
 * through in slowSkipDuration seconds, NO_SKIP lets it pass at its normal speed, and each tick the
 * progress goes to the HUD.
 */
@Mod.EventBusSubscriber(modid = NightTrials.MOD_ID)
public class NightTrialEvents {
    // The level whose trial runs (null when none), its start day time, the next morning, and the
    // ticks it has run.
    private static ServerLevel trialLevel;
    private static long trialStart;
    private static long morning;
    private static long trialTicks;

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.side != LogicalSide.SERVER || event.phase != TickEvent.Phase.END
                || event.level.m_46472_() != Level.f_46428_ || !(event.level instanceof ServerLevel level)) {
            return;
        }
        SleepMode mode = NightTrialsConfig.SLEEP_MODE.get();
        boolean multiplayer = NightTrialsConfig.ENABLE_MULTIPLAYER_SUPPORT.get();
        List<ServerPlayer> sleepers = level.m_6907_().stream().filter(LivingEntity::m_5803_).toList();
        // With multiplayer support the playersSleepingPercentage rule sets how many must sleep: 3
        // players at 50% need 2.
        int needed = multiplayer ? Math.max(1, (int) Math.ceil(
                level.m_6907_().size() * level.m_46469_().m_46215_(GameRules.f_151486_) / 100.0D)) : 1;
        boolean trialGoesOn = level.m_46468_() / 24000L >= NightTrialsConfig.START_DAY.get()
                && mode != SleepMode.VANILLA && sleepers.size() >= needed;
        long duration = NightTrialsConfig.SLOW_SKIP_DURATION.get() * 20L;

        if (trialLevel != level) {
            if (!trialGoesOn) {
                return;
            }
            trialLevel = level;
            trialStart = level.m_46468_();
            morning = (trialStart / 24000L + 1) * 24000L;
            trialTicks = 0;
            chat(level, "chat.nighttrials.trial_started");
        } else if (trialGoesOn && mode == SleepMode.SLOW_SKIP) {
            // After k ticks the time is start + span * k / duration, so morning comes on the last one.
            trialTicks++;
            level.m_8615_(trialStart + (morning - trialStart) * Math.min(trialTicks, duration) / duration);
        }

        long time = level.m_46468_();
        boolean active = trialGoesOn && time < morning;
        // Vanilla skips the night once sleepers have slept 100 ticks, so their counters stay at 0.
        if (active) {
            sleepers.forEach(sleeper -> ObfuscationReflectionHelper.setPrivateValue(Player.class, sleeper, 0, "f_36110_"));
        }
        ClientboundSleepProgressPacket packet = new ClientboundSleepProgressPacket(active,
                (float) (time - trialStart) / (morning - trialStart),
                (int) (mode == SleepMode.SLOW_SKIP ? duration - trialTicks : morning - time));
        if (multiplayer) {
            NetworkHandler.sendToAll(packet);
        } else {
            sleepers.forEach(sleeper -> NetworkHandler.sendToPlayer(packet, sleeper));
        }
        if (!active) {
            trialLevel = null;
            chat(level, "chat.nighttrials.trial_ended");
        }
    }

    private static void chat(ServerLevel level, String key) {
        if (NightTrialsConfig.ENABLE_CHAT_MESSAGES.get()) {
            level.m_7654_().m_6846_().m_240416_(Component.m_237115_(key), false);
        }
    }
}
