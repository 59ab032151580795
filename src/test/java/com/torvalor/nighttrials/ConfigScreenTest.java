package com.torvalor.nighttrials;

import static org.junit.jupiter.api.Assertions.*;

import com.torvalor.nighttrials.config.NightTrialsConfig;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.fml.ModLoadingContext;

class ConfigScreenTest {
    @Test
    void doneSavesClampedChoicesSkippingMalformedTextAndCancelSavesNothing() throws Exception {
        ModLoadingTest.load();
        NightTrialsConfig.SLEEP_MODE.set(NightTrialsConfig.SleepMode.SLOW_SKIP);
        NightTrialsConfig.HUD_SCALE.set(1.0);
        Screen screen = open("45", "900", "1.2.3");
        click(screen, "Sleep Mode: Slow Skip");
        click(screen, "Done");
        assertNull(Minecraft.m_91087_().f_91080_);
        assertEquals(List.of(45, 600, 1.0), List.of(NightTrialsConfig.START_DAY.get(), NightTrialsConfig.SLOW_SKIP_DURATION.get(), NightTrialsConfig.HUD_SCALE.get()));
        String saved = Files.readString(ModLoadingTest.configFile);
        assertTrue(saved.contains("startDay = 45") && saved.contains("sleepMode = \"VANILLA\""), saved);

        screen = open("7", "20", "1.5");
        click(screen, "Show HUD: ON");
        click(screen, "Cancel");
        assertEquals(45, NightTrialsConfig.START_DAY.get());
        assertTrue(NightTrialsConfig.SHOW_HUD.get());
        assertEquals(saved, Files.readString(ModLoadingTest.configFile));
    }

    /** Opens the screen as the Mods list's Config button does and types into its three boxes. */
    private static Screen open(String... texts) {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.m_91152_(ModLoadingContext.get().getCustomExtension(ConfigScreenFactory.class).screenFunction().apply(minecraft, null));
        List<AbstractWidget> boxes = minecraft.f_91080_.m_6702_().stream().filter(EditBox.class::isInstance).toList();
        for (int i = 0; i < 3; i++) {
            ((EditBox) boxes.get(i)).m_94144_(texts[i]);
        }
        return minecraft.f_91080_;
    }

    private static void click(Screen screen, String label) {
        AbstractWidget button = screen.m_6702_().stream().filter(w -> w.m_6035_().getString().equals(label)).findFirst().orElseThrow();
        assertTrue(screen.m_6375_(button.m_252754_() + 1, button.m_252907_() + 1, 0));
    }
}
