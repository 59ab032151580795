package com.torvalor.nighttrials;

import static org.junit.jupiter.api.Assertions.*;

import com.torvalor.nighttrials.client.*;

import java.awt.image.BufferedImage;
import java.nio.file.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.fml.*;

/** Loads the mod once per run through the stand-in, as the client does, in a new game directory. */
class ModLoadingTest {
    static Path configFile;
    static String writtenConfig;

    static synchronized void load() throws Exception {
        if (configFile == null) {
            Path gameDir = Files.createTempDirectory("nighttrials");
            ModLoader.load(gameDir, Dist.CLIENT);
            configFile = gameDir.resolve("config/nighttrials-common.toml");
            writtenConfig = Files.readString(configFile);
        }
    }

    static BufferedImage render(int frames) {
        BufferedImage frame = null;
        for (int i = 0; i < frames; i++) {
            frame = Minecraft.m_91087_().renderFrame();
        }
        return frame;
    }

    /** Whether the HUD panel's border is drawn, fully faded in, at this GUI position. */
    static boolean panelAt(BufferedImage frame, int x, int y) {
        return (frame.getRGB(x * Minecraft.GUI_SCALE, y * Minecraft.GUI_SCALE) & 0xFFFFFF) == 0x111820;
    }

    @Test
    void loadingWritesDefaultConfigAndRegistersOverlayAndConfigScreen() throws Exception {
        load();
        assertTrue(writtenConfig.contains("startDay = 30"));
        assertTrue(writtenConfig.contains("under SLOW_SKIP mode.\n\tslowSkipDuration = 60"));
        assertTrue(writtenConfig.contains("sleepMode = \"SLOW_SKIP\""));
        Minecraft minecraft = Minecraft.m_91087_();
        assertSame(ClientSleepOverlay.INSTANCE, minecraft.f_91065_.overlays.get("sleep_progress"));
        ConfigScreenFactory factory = ModLoadingContext.get().getCustomExtension(ConfigScreenFactory.class);
        assertInstanceOf(ConfigScreen.class, factory.screenFunction().apply(minecraft, null));
    }
}
