/*
 * Lets the user edit the mod's settings on a private copy. The constructor copies every config
 * value into temp fields, and m_7856_ lays out buttons and text boxes that read and change those
 * copies. Toggle and cycle buttons update their field and relabel themselves at once, but the
 * three text boxes are parsed only when Done calls saveConfig, which writes everything to
 * NightTrialsConfig and saves the spec. Cancel returns to the parent without writing, so every
 * edit is dropped.
 */
package com.torvalor.nighttrials.client;

import com.torvalor.nighttrials.config.NightTrialsConfig;

import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends Screen {
    private final Screen parent;
    
    /**
     * Working copies read once in the constructor so edits stay local until saveConfig. The start
     * day, duration and scale copies only seed their boxes; typing never updates them.
     */
    private int tempStartDay;
    private NightTrialsConfig.SleepMode tempSleepMode;
    private int tempSlowSkipDuration;
    private boolean tempShowHUD;
    private double tempHudScale;
    private NightTrialsConfig.HudPosition tempHudPosition;
    private boolean tempMultiplayerSupport;
    private boolean tempChatMessages;

    private EditBox startDayBox;
    private EditBox durationBox;
    private EditBox scaleBox;

    public ConfigScreen(Screen parent) {
        super(Component.m_237115_("screen.nighttrials.config.title"));
        this.parent = parent;
        this.tempStartDay = NightTrialsConfig.START_DAY.get();
        this.tempSleepMode = NightTrialsConfig.SLEEP_MODE.get();
        this.tempSlowSkipDuration = NightTrialsConfig.SLOW_SKIP_DURATION.get();
        this.tempShowHUD = NightTrialsConfig.SHOW_HUD.get();
        this.tempHudScale = NightTrialsConfig.HUD_SCALE.get();
        this.tempHudPosition = NightTrialsConfig.HUD_POSITION.get();
        this.tempMultiplayerSupport = NightTrialsConfig.ENABLE_MULTIPLAYER_SUPPORT.get();
        this.tempChatMessages = NightTrialsConfig.ENABLE_CHAT_MESSAGES.get();
    }

    @Override
    protected void m_7856_() {
        // Two 150-wide columns sit at centerX-155 and centerX+5 with a 10-pixel gap, and
        // full-width rows span both as 310. Rows step by 24 from y=40, so the six rows are at 40,
        // 64, 88, 112, 136 and 160.
        int centerX = this.f_96543_ / 2;
        int startY = 40;
        int spacing = 24;

        Button startDayLabel = Button.m_253074_(Component.m_237115_("screen.nighttrials.config.start_day"), b -> {}).m_252987_(centerX - 155, startY, 150, 20).m_253136_();
        startDayLabel.f_93623_ = false;
        this.m_142416_(startDayLabel);

        startDayBox = new EditBox(this.f_96547_, centerX + 5, startY, 150, 20, Component.m_237115_("screen.nighttrials.config.start_day"));
        // If m_7856_ runs again, each box is refilled from its temp field rather than from what
        // was typed, so unsaved text would be replaced.
        startDayBox.m_94144_(String.valueOf(tempStartDay));
        // The digit-only filter blocks signs, but the text may still be empty or too long for an
        // int. saveConfig keeps the old value in both cases.
        startDayBox.m_94153_(s -> s.matches("\\d*"));
        this.m_142416_(startDayBox);

        Button sleepModeButton = Button.m_253074_(getSleepModeMessage(), b -> {
            // Cycles SleepMode in declaration order and wraps around: from VANILLA, ordinal 2 plus
            // 1 is 3, and 3 % 3 gives 0, which is NO_SKIP.
            int nextIndex = (tempSleepMode.ordinal() + 1) % NightTrialsConfig.SleepMode.values().length;
            tempSleepMode = NightTrialsConfig.SleepMode.values()[nextIndex];
            b.m_93666_(getSleepModeMessage());
        }).m_252987_(centerX - 155, startY + spacing, 310, 20).m_253136_();
        this.m_142416_(sleepModeButton);

        Button durationLabel = Button.m_253074_(Component.m_237115_("screen.nighttrials.config.duration"), b -> {}).m_252987_(centerX - 155, startY + spacing * 2, 150, 20).m_253136_();
        durationLabel.f_93623_ = false;
        this.m_142416_(durationLabel);

        durationBox = new EditBox(this.f_96547_, centerX + 5, startY + spacing * 2, 150, 20, Component.m_237115_("screen.nighttrials.config.duration"));
        durationBox.m_94144_(String.valueOf(tempSlowSkipDuration));
        durationBox.m_94153_(s -> s.matches("\\d*"));
        this.m_142416_(durationBox);

        Button showHudButton = Button.m_253074_(getToggleMessage("show_hud", tempShowHUD), b -> {
            tempShowHUD = !tempShowHUD;
            b.m_93666_(getToggleMessage("show_hud", tempShowHUD));
        }).m_252987_(centerX - 155, startY + spacing * 3, 150, 20).m_253136_();
        this.m_142416_(showHudButton);

        Button hudPosButton = Button.m_253074_(getHudPositionMessage(), b -> {
            // The same wrap-around over the seven HudPosition values: BOTTOM_RIGHT at ordinal 6
            // becomes 7 % 7 = 0, which is TOP_LEFT.
            int nextIndex = (tempHudPosition.ordinal() + 1) % NightTrialsConfig.HudPosition.values().length;
            tempHudPosition = NightTrialsConfig.HudPosition.values()[nextIndex];
            b.m_93666_(getHudPositionMessage());
        }).m_252987_(centerX + 5, startY + spacing * 3, 150, 20).m_253136_();
        this.m_142416_(hudPosButton);

        Button scaleLabel = Button.m_253074_(Component.m_237115_("screen.nighttrials.config.hud_scale"), b -> {}).m_252987_(centerX - 155, startY + spacing * 4, 150, 20).m_253136_();
        scaleLabel.f_93623_ = false;
        this.m_142416_(scaleLabel);

        scaleBox = new EditBox(this.f_96547_, centerX + 5, startY + spacing * 4, 150, 20, Component.m_237115_("screen.nighttrials.config.hud_scale"));
        scaleBox.m_94144_(String.valueOf(tempHudScale));
        // Digits and dots only, so text like "1.2.3" passes the filter but fails
        // Double.parseDouble at save time, leaving the stored scale unchanged.
        scaleBox.m_94153_(s -> s.matches("[0-9.]*"));
        this.m_142416_(scaleBox);

        Button multiplayerButton = Button.m_253074_(getToggleMessage("multiplayer", tempMultiplayerSupport), b -> {
            tempMultiplayerSupport = !tempMultiplayerSupport;
            b.m_93666_(getToggleMessage("multiplayer", tempMultiplayerSupport));
        }).m_252987_(centerX - 155, startY + spacing * 5, 150, 20).m_253136_();
        this.m_142416_(multiplayerButton);

        Button chatButton = Button.m_253074_(getToggleMessage("chat_messages", tempChatMessages), b -> {
            tempChatMessages = !tempChatMessages;
            b.m_93666_(getToggleMessage("chat_messages", tempChatMessages));
        }).m_252987_(centerX + 5, startY + spacing * 5, 150, 20).m_253136_();
        this.m_142416_(chatButton);

        // The save happens before the null check on f_96541_, so the values are written even if
        // that field is unset and the screen does not switch.
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), b -> {
            saveConfig();
            if (this.f_96541_ != null) {
                this.f_96541_.m_91152_(parent);
            }
        }).m_252987_(centerX - 155, this.f_96544_ - 29, 150, 20).m_253136_());

        // Skips saveConfig, so changes made here are discarded.
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.cancel"), b -> {
            if (this.f_96541_ != null) {
                this.f_96541_.m_91152_(parent);
            }
        }).m_252987_(centerX + 5, this.f_96544_ - 29, 150, 20).m_253136_());
    }

    private Component getSleepModeMessage() {
        // Lowercases the enum name with Locale.ROOT so the key suffix does not vary with the
        // user's locale. For example, SLOW_SKIP gives screen.nighttrials.sleep_mode.slow_skip.
        return Component.m_237110_("screen.nighttrials.config.sleep_mode", 
            Component.m_237115_("screen.nighttrials.sleep_mode." + tempSleepMode.name().toLowerCase(Locale.ROOT)));
    }

    private Component getHudPositionMessage() {
        return Component.m_237110_("screen.nighttrials.config.hud_position", 
            Component.m_237115_("screen.nighttrials.hud_position." + tempHudPosition.name().toLowerCase(Locale.ROOT)));
    }

    private Component getToggleMessage(String key, boolean value) {
        return Component.m_237110_("screen.nighttrials.config." + key, 
            Component.m_237115_(value ? "options.on" : "options.off"));
    }

    /**
     * Each text box is parsed in its own try block, so an empty or overflowing box skips only that
     * setting and the rest are still written. Parsed numbers are clamped to the spec's ranges: a
     * duration of 5 becomes 10, 900 becomes 600, and a scale of 3 becomes 2.0.
     */
    private void saveConfig() {
        try {
            int val = Integer.parseInt(startDayBox.m_94155_());
            NightTrialsConfig.START_DAY.set(Math.max(0, val));
        } catch (NumberFormatException ignored) {}

        NightTrialsConfig.SLEEP_MODE.set(tempSleepMode);

        try {
            int val = Integer.parseInt(durationBox.m_94155_());
            NightTrialsConfig.SLOW_SKIP_DURATION.set(Math.max(10, Math.min(600, val)));
        } catch (NumberFormatException ignored) {}

        NightTrialsConfig.SHOW_HUD.set(tempShowHUD);

        try {
            double val = Double.parseDouble(scaleBox.m_94155_());
            NightTrialsConfig.HUD_SCALE.set(Math.max(0.5, Math.min(2.0, val)));
        } catch (NumberFormatException ignored) {}

        NightTrialsConfig.HUD_POSITION.set(tempHudPosition);
        NightTrialsConfig.ENABLE_MULTIPLAYER_SUPPORT.set(tempMultiplayerSupport);
        NightTrialsConfig.ENABLE_CHAT_MESSAGES.set(tempChatMessages);

        NightTrialsConfig.SPEC.save();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Background and title are drawn before the super call so that anything super draws lands
        // on top. The title is centred at y=15, above the first row at y=40.
        this.m_280273_(guiGraphics);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 0xFFFFFF);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }
}
