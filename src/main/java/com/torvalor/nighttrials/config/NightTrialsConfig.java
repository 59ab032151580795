/*
 * Declares the mod's settings as a Forge config spec. A static block defines each value, with its
 * default and allowed range, under one "Night Trials Settings" section, then builds SPEC, which
 * ConfigScreen saves after writing new values. The two enums supply the choices for the sleep mode
 * and HUD position settings.
 */
package com.torvalor.nighttrials.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class NightTrialsConfig {

    /**
     * ConfigScreen cycles these constants by ordinal and turns the lowercased name into a key
     * suffix. Reordering them changes the cycle order, and renaming one needs a matching new key.
     */
    public enum SleepMode {
        NO_SKIP,
        SLOW_SKIP,
        VANILLA
    }

    public enum HudPosition {
        TOP_LEFT,
        TOP_CENTER,
        TOP_RIGHT,
        CENTER,
        BOTTOM_LEFT,
        BOTTOM_CENTER,
        BOTTOM_RIGHT
    }

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    // Core Configuration Settings
    public static final ForgeConfigSpec.IntValue START_DAY;
    public static final ForgeConfigSpec.EnumValue<SleepMode> SLEEP_MODE;
    public static final ForgeConfigSpec.IntValue SLOW_SKIP_DURATION;

    // Visual Configuration Settings
    public static final ForgeConfigSpec.BooleanValue SHOW_HUD;
    public static final ForgeConfigSpec.DoubleValue HUD_SCALE;
    public static final ForgeConfigSpec.EnumValue<HudPosition> HUD_POSITION;

    // Miscellaneous Options
    public static final ForgeConfigSpec.BooleanValue ENABLE_MULTIPLAYER_SUPPORT;
    public static final ForgeConfigSpec.BooleanValue ENABLE_CHAT_MESSAGES;

    static {
        // Every define between push and pop goes into this section, and build runs only after pop,
        // once every value is defined.
        BUILDER.push("Night Trials Settings");

        // Default 30 and at least 0; ConfigScreen also clamps to at least 0 before setting.
        START_DAY = BUILDER
                .comment("The in-game world day on which the mod mechanics activate.")
                .defineInRange("startDay", 30, 0, Integer.MAX_VALUE);

        SLEEP_MODE = BUILDER
                .comment(
                        "Determines the sleep mechanic after the Start Day is reached.",
                        "NO_SKIP: Night does not skip; players sleep dynamically.",
                        "SLOW_SKIP: Sleeping accelerates world time progression smoothly.",
                        "VANILLA: Retains original vanilla sleeping mechanics."
                )
                .defineEnum("sleepMode", SleepMode.SLOW_SKIP);

        // Default 60 seconds, limited to 10 through 600, the same bounds ConfigScreen clamps to.
        SLOW_SKIP_DURATION = BUILDER
                .comment("The total duration (in seconds) the night skip takes under SLOW_SKIP mode.")
                .defineInRange("slowSkipDuration", 60, 10, 600);

        SHOW_HUD = BUILDER
                .comment("Enables or disables the sleep progression overlay.")
                .define("showHUD", true);

        // Default 1.0, between 0.5 and 2.0, matching the clamp in ConfigScreen.
        HUD_SCALE = BUILDER
                .comment("Scales the size of the progress overlay.")
                .defineInRange("hudScale", 1.0, 0.5, 2.0);

        HUD_POSITION = BUILDER
                .comment("Adjusts the location of the sleep progress HUD on screen.")
                .defineEnum("hudPosition", HudPosition.CENTER);

        ENABLE_MULTIPLAYER_SUPPORT = BUILDER
                .comment("Handles multiplayer synchronization based on sleeping ratios.")
                .define("enableMultiplayerSupport", true);

        ENABLE_CHAT_MESSAGES = BUILDER
                .comment("Broadcasts system messages on night trial transitions.")
                .define("enableChatMessages", false);

        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
