package com.torvalor.nighttrials.client;

import com.torvalor.nighttrials.NightTrials;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only Forge event hooks.
 *
 * Draws the sleep progress HUD after a screen has rendered, so the panel
 * stays visible on top of the screen shown while the player is in bed.
 */
@Mod.EventBusSubscriber(modid = NightTrials.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientForgeEvents {
    @SubscribeEvent
    public static void onScreenRenderPost(ScreenEvent.Render.Post event) {
        Minecraft minecraft = Minecraft.m_91087_();

        // The screen is dereferenced below for its size, so a null screen must stop here. The
        // panel only follows the in-bed check.
        if (minecraft.f_91074_ == null || !minecraft.f_91074_.m_5803_() || event.getScreen() == null) {
            return;
        }

        // Sizes the panel from the open screen's f_96543_ and f_96544_ rather than from an overlay
        // width.
        ClientSleepOverlay.INSTANCE.renderWithGraphics(
                event.getGuiGraphics(),
                event.getPartialTick(),
                event.getScreen().f_96543_,
                event.getScreen().f_96544_
        );
    }
}
