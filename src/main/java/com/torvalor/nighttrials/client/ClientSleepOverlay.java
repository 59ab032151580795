/*
 * Draws an animated sleep-progress panel from state pushed in through update. The render entry
 * returns while a screen is open, and ClientForgeEvents calls renderWithGraphics on the same
 * INSTANCE in that case, so both paths share one set of animation fields. Each frame,
 * renderWithGraphics first steps the fade and the smoothed progress toward their targets. It then
 * derives a position from the configured anchor and scale and paints the frame, stars, header and
 * progress bar, each tinted by the current fade.
 */
package com.torvalor.nighttrials.client;

import com.torvalor.nighttrials.config.NightTrialsConfig;

import java.util.Locale;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * Compact sleep progress HUD for Night Trials.
 *
 * It checks the player's real sleeping state every rendered frame, so the
 * panel fades out once the player is no longer in bed.
 */
public final class ClientSleepOverlay implements IGuiOverlay {

    /**
     * Single shared instance, so fade and smoothed progress persist between frames no matter which
     * caller draws them.
     */
    public static final ClientSleepOverlay INSTANCE = new ClientSleepOverlay();

    private static final int HUD_WIDTH = 230;
    private static final int HUD_HEIGHT = 76;

    /**
     * Target state set only by update; the fields below hold per-frame animation state that chases
     * these targets.
     */
    private boolean active = false;
    private float progress = 0.0F;
    private int remainingTicks = 0;
    private float fadeAlpha = 0.0F;
    private float displayedProgress = 0.0F;

    private ClientSleepOverlay() {
    }

    /**
     * Stores the latest target state. Progress is passed through Mth.m_14036_ with bounds 0 and 1,
     * and remainingTicks is floored at 0 so negative counts show as 00:00.
     */
    public void update(boolean active, float progress, int remainingTicks) {
        this.active = active;
        this.progress = Mth.m_14036_(progress, 0.0F, 1.0F);
        this.remainingTicks = Math.max(0, remainingTicks);
    }

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int width, int height) {
        Minecraft minecraft = Minecraft.m_91087_();

        // While a screen is open the HUD is drawn by ClientForgeEvents instead.
        if (minecraft.f_91080_ != null) {
            return;
        }

        renderWithGraphics(guiGraphics, partialTick, width, height);
    }

    public void renderWithGraphics(GuiGraphics guiGraphics, float partialTick, int width, int height) {
        Minecraft minecraft = Minecraft.m_91087_();

        if (!NightTrialsConfig.SHOW_HUD.get()) {
            // Zeroing the fade means that when the HUD is re-enabled it fades in from nothing
            // instead of popping in at the old opacity.
            this.fadeAlpha = 0.0F;
            return;
        }

        if (minecraft.f_91074_ == null) {
            this.fadeAlpha = 0.0F;
            return;
        }

        boolean playerSleeping = minecraft.f_91074_.m_5803_();
        // The panel appears only when update has marked the trial active and playerSleeping is
        // also true; otherwise it fades out.
        boolean shouldAppear = this.active && playerSleeping;

        updateAnimations(shouldAppear);

        // Drawing is skipped once the fade is this small, though updateAnimations has already
        // advanced the state for this frame.
        if (this.fadeAlpha <= 0.01F) {
            return;
        }

        Font font = minecraft.f_91062_;
        float configuredScale = (float) Mth.m_14008_(NightTrialsConfig.HUD_SCALE.get(), 0.5D, 2.0D);
        // The position is computed in units divided by configuredScale, the same factor later
        // passed to the pose stack, so anchors stay at screen edges. For example, at scale 2 a
        // 480-wide screen gives scaledWidth 240.
        int scaledWidth = (int) (width / configuredScale);
        int scaledHeight = (int) (height / configuredScale);
        int[] position = calculatePosition(scaledWidth, scaledHeight);
        int panelX = position[0];
        int panelY = position[1];

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, 400.0F);
        guiGraphics.m_280168_().m_85841_(configuredScale, configuredScale, 1.0F);

        renderPanel(guiGraphics, font, panelX, panelY);

        guiGraphics.m_280168_().m_85849_();
    }

    private void updateAnimations(boolean shouldAppear) {
        // At 0.075 per frame, a full fade from 0 to 1 takes 14 frames (13 steps reach 0.975, and
        // the 14th is capped at 1); fading out takes the same number.
        float alphaSpeed = 0.075F;

        if (shouldAppear) {
            this.fadeAlpha = Math.min(1.0F, this.fadeAlpha + alphaSpeed);
        } else {
            this.fadeAlpha = Math.max(0.0F, this.fadeAlpha - alphaSpeed);
        }

        // Eases toward the target by 12% of the remaining gap per frame. Going from 0 toward 1, it
        // reads 0.12 and then 0.2256.
        this.displayedProgress += (this.progress - this.displayedProgress) * 0.12F;

        // Snaps to the target once the gap is below 0.001, since geometric easing alone would
        // never reach it exactly.
        if (Math.abs(this.progress - this.displayedProgress) < 0.001F) {
            this.displayedProgress = this.progress;
        }

        this.displayedProgress = Mth.m_14036_(this.displayedProgress, 0.0F, 1.0F);
    }

    private void renderPanel(GuiGraphics guiGraphics, Font font, int x, int y) {
        long time = Util.m_137550_();
        // pulse swings between 0 and 1 along a sine of the clock value, completing one cycle every
        // 2π·450 ≈ 2827 units of time. It drives the glowing accents.
        float pulse = (float) ((Math.sin(time / 450.0D) + 1.0D) * 0.5D);
        // The fade becomes an 8-bit alpha that every layer scales. A fade of 0.5 gives 127.
        int alpha = (int) (this.fadeAlpha * 255.0F);

        // There are two offset shadow layers, at half and at 72% of the panel alpha, then the
        // border and body layers, then one-pixel bevel edges (light on the top and left, dark on
        // the bottom and right).
        guiGraphics.m_280509_(x + 5, y + 6, x + HUD_WIDTH + 5, y + HUD_HEIGHT + 6, withAlpha(0x080A0E, alpha / 2));
        guiGraphics.m_280509_(x + 3, y + 4, x + HUD_WIDTH + 3, y + HUD_HEIGHT + 4, withAlpha(0x000000, (int) (alpha * 0.72F)));

        guiGraphics.m_280509_(x, y, x + HUD_WIDTH, y + HUD_HEIGHT, withAlpha(0x111820, alpha));
        guiGraphics.m_280509_(x + 1, y + 1, x + HUD_WIDTH - 1, y + HUD_HEIGHT - 1, withAlpha(0x59636B, alpha));
        guiGraphics.m_280509_(x + 2, y + 2, x + HUD_WIDTH - 2, y + HUD_HEIGHT - 2, withAlpha(0x202A33, alpha));

        guiGraphics.m_280509_(x + 2, y + 2, x + HUD_WIDTH - 2, y + 3, withAlpha(0x87949D, alpha));
        guiGraphics.m_280509_(x + 2, y + 2, x + 3, y + HUD_HEIGHT - 2, withAlpha(0x6E7A83, alpha));
        guiGraphics.m_280509_(x + 2, y + HUD_HEIGHT - 3, x + HUD_WIDTH - 2, y + HUD_HEIGHT - 2, withAlpha(0x080C10, alpha));
        guiGraphics.m_280509_(x + HUD_WIDTH - 3, y + 2, x + HUD_WIDTH - 2, y + HUD_HEIGHT - 2, withAlpha(0x080C10, alpha));

        guiGraphics.m_280024_(x + 4, y + 4, x + HUD_WIDTH - 4, y + HUD_HEIGHT - 4,
                withAlpha(0x111A2B, alpha), withAlpha(0x070B12, alpha));

        renderStars(guiGraphics, x, y, alpha, time);
        renderHeader(guiGraphics, font, x, y, alpha, pulse, time);
        renderProgressSection(guiGraphics, font, x, y, alpha, pulse);
    }

    private void renderStars(GuiGraphics guiGraphics, int x, int y, int alpha, long time) {
        // Offsets are relative to the panel's top-left corner. All of them fall inside the 230×76
        // panel and above the header divider at y+31, except the last row, which sits just below
        // it.
        int[][] starPositions = new int[][]{
                {16, 11}, {36, 17}, {61, 9}, {87, 18}, {111, 10},
                {137, 15}, {165, 8}, {189, 18}, {211, 11},
                {24, 33}, {74, 29}, {125, 31}, {180, 30}, {215, 36}
        };

        for (int i = 0; i < starPositions.length; i++) {
            // Each star's phase is shifted by 0.85 radians per index so the stars do not twinkle
            // in unison.
            double twinkle = (time / 600.0D) + (i * 0.85D);
            float starPulse = (float) ((Math.sin(twinkle) + 1.0D) * 0.5D);
            // Star alpha ranges from 18% to 52% of the panel alpha as starPulse goes from 0 to 1.
            int starAlpha = (int) (alpha * (0.18F + starPulse * 0.34F));
            int starX = x + starPositions[i][0];
            int starY = y + starPositions[i][1];

            guiGraphics.m_280509_(starX, starY, starX + 1, starY + 1, withAlpha(0xDCEBFF, starAlpha));

            // Only stars 0, 5 and 10 grow a one-pixel cross, and only near the bright peak of
            // their twinkle.
            if (i % 5 == 0 && starPulse > 0.65F) {
                guiGraphics.m_280509_(starX - 1, starY, starX + 2, starY + 1, withAlpha(0xDCEBFF, starAlpha / 2));
                guiGraphics.m_280509_(starX, starY - 1, starX + 1, starY + 2, withAlpha(0xDCEBFF, starAlpha / 2));
            }
        }
    }

    private void renderHeader(GuiGraphics guiGraphics, Font font, int x, int y, int alpha, float pulse, long time) {
        guiGraphics.m_280509_(x + 9, y + 31, x + HUD_WIDTH - 9, y + 32, withAlpha(0x344252, (int) (alpha * 0.75F)));
        guiGraphics.m_280509_(x + 9, y + 32, x + HUD_WIDTH - 9, y + 33, withAlpha(0x070B10, (int) (alpha * 0.9F)));

        // Rounding the sine gives a vertical offset of only -1, 0 or 1, so the clock icon bobs by
        // one pixel.
        int bobOffset = (int) Math.round(Math.sin(time / 350.0D));
        ItemStack clockStack = new ItemStack(Items.f_42524_);
        guiGraphics.m_280203_(clockStack, x + 10, y + 8 + bobOffset);

        String title = I18n.m_118938_("gui.nighttrials.title");
        guiGraphics.m_280056_(font, title, x + 32, y + 9, withAlpha(0xF4D58D, alpha), true);

        // The status text is chosen from the smoothed progress, so it changes in step with the bar
        // rather than jumping ahead of it.
        String status = getStatusText();
        guiGraphics.m_280056_(font, status, x + 32, y + 20,
                withAlpha(0xAAB9CC, (int) (alpha * (0.76F + pulse * 0.24F))), true);

        int indicatorAlpha = (int) (alpha * (0.55F + pulse * 0.45F));
        guiGraphics.m_280509_(x + HUD_WIDTH - 16, y + 13, x + HUD_WIDTH - 12, y + 17,
                withAlpha(0x7FD6FF, indicatorAlpha));
        guiGraphics.m_280509_(x + HUD_WIDTH - 17, y + 14, x + HUD_WIDTH - 11, y + 16,
                withAlpha(0x7FD6FF, (int) (alpha * 0.35F)));
    }

    private void renderProgressSection(GuiGraphics guiGraphics, Font font, int x, int y, int alpha, float pulse) {
        int barX = x + 10;
        int barY = y + 42;
        int barWidth = 210;
        int barHeight = 10;

        guiGraphics.m_280509_(barX - 2, barY - 2, barX + barWidth + 2, barY + barHeight + 2,
                withAlpha(0x05080C, alpha));
        guiGraphics.m_280509_(barX - 1, barY - 1, barX + barWidth + 1, barY + barHeight + 1,
                withAlpha(0x48535C, alpha));
        guiGraphics.m_280509_(barX, barY, barX + barWidth, barY + barHeight,
                withAlpha(0x101720, alpha));

        int innerX = barX + 2;
        int innerY = barY + 2;
        int innerWidth = barWidth - 4;
        int innerHeight = barHeight - 4;
        // The inner fill area is 206 pixels wide. A smoothed progress of 0.5 fills round(103.0) =
        // 103 pixels.
        int fillWidth = Math.round(innerWidth * this.displayedProgress);

        if (fillWidth > 0) {
            guiGraphics.m_280024_(innerX, innerY, innerX + fillWidth, innerY + innerHeight,
                    withAlpha(0xFFE09A, alpha), withAlpha(0xC97932, alpha));
            guiGraphics.m_280509_(innerX, innerY, innerX + fillWidth, innerY + 1,
                    withAlpha(0xFFF4C4, (int) (alpha * 0.85F)));

            // The pulsing bright edge marks the leading end of the fill, so it is drawn only while
            // the bar is not yet full.
            if (fillWidth < innerWidth) {
                guiGraphics.m_280509_(innerX + fillWidth - 1, innerY, innerX + fillWidth, innerY + innerHeight,
                        withAlpha(0xFFF1B8, (int) (alpha * (0.55F + pulse * 0.45F))));
            }
        }

        int segmentCount = 10;
        for (int i = 1; i < segmentCount; i++) {
            // Integer division places the nine dividers at whole-pixel offsets. For example, i=1
            // gives 206·1/10 = 20 and i=5 gives 103.
            int segmentX = innerX + (innerWidth * i / segmentCount);
            guiGraphics.m_280509_(segmentX, innerY, segmentX + 1, innerY + innerHeight,
                    withAlpha(0x090D12, (int) (alpha * 0.48F)));
        }

        // The percentage shown uses the smoothed value with bounds 0 and 100, so it counts up
        // together with the fill.
        int percent = Mth.m_14045_(Math.round(this.displayedProgress * 100.0F), 0, 100);
        String percentText = percent + "%";
        String timeText = formatRemainingTime(this.remainingTicks);
        int textY = y + 59;

        guiGraphics.m_280056_(font, percentText, x + 10, textY, withAlpha(0xF4D58D, alpha), true);

        int timeWidth = font.m_92895_(timeText);
        guiGraphics.m_280056_(font, timeText, x + HUD_WIDTH - 10 - timeWidth, textY,
                withAlpha(0xC5D2DF, alpha), true);

        String centerText = I18n.m_118938_("gui.nighttrials.resting");
        int centerTextWidth = font.m_92895_(centerText);
        // The label is centred within the panel width. A label 50 pixels wide starts at x + 90.
        guiGraphics.m_280056_(font, centerText, x + (HUD_WIDTH - centerTextWidth) / 2, textY,
                withAlpha(0x74869A, (int) (alpha * 0.9F)), true);
    }

    private String getStatusText() {
        // Bands run as follows: 0–24 quiet, 25–49 shifting, 50–74 dreaming, 75–94 dawn, and 95 or
        // more morning.
        int percent = Math.round(this.displayedProgress * 100.0F);

        if (percent < 25) {
            return I18n.m_118938_("gui.nighttrials.status.quiet");
        } else if (percent < 50) {
            return I18n.m_118938_("gui.nighttrials.status.shifting");
        } else if (percent < 75) {
            return I18n.m_118938_("gui.nighttrials.status.dreaming");
        } else if (percent < 95) {
            return I18n.m_118938_("gui.nighttrials.status.dawn");
        } else {
            return I18n.m_118938_("gui.nighttrials.status.morning");
        }
    }

    private String formatRemainingTime(int ticks) {
        // Ticks are converted at 20 per second and rounded up, so a partial second still shows.
        // For example, 1210 ticks gives 60.5, which becomes 61 seconds and reads "01:01".
        int totalSeconds = Math.max(0, (int) Math.ceil(ticks / 20.0D));
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        // Locale.ROOT keeps the zero-padded digits in ASCII regardless of the client's locale; the
        // localized template then receives the text as its argument.
        String timeText = String.format(Locale.ROOT, "%02d:%02d", minutes, seconds);
        return I18n.m_118938_("gui.nighttrials.remaining", timeText);
    }

    private int[] calculatePosition(int screenWidth, int screenHeight) {
        int margin = 10;
        // Bottom anchors sit 64 scaled units above the bottom edge, leaving room for the hotbar
        // and action-bar area.
        int actionBarClearance = 64;
        int xPos;
        int yPos;

        switch (NightTrialsConfig.HUD_POSITION.get()) {
            case TOP_LEFT -> {
                xPos = margin;
                yPos = margin;
            }
            case TOP_CENTER -> {
                xPos = (screenWidth - HUD_WIDTH) / 2;
                yPos = margin;
            }
            case TOP_RIGHT -> {
                xPos = screenWidth - HUD_WIDTH - margin;
                yPos = margin;
            }
            case CENTER -> {
                xPos = (screenWidth - HUD_WIDTH) / 2;
                yPos = (screenHeight - HUD_HEIGHT) / 2 - 48;
            }
            case BOTTOM_LEFT -> {
                xPos = margin;
                yPos = screenHeight - HUD_HEIGHT - actionBarClearance;
            }
            case BOTTOM_CENTER -> {
                xPos = (screenWidth - HUD_WIDTH) / 2;
                yPos = screenHeight - HUD_HEIGHT - actionBarClearance;
            }
            case BOTTOM_RIGHT -> {
                xPos = screenWidth - HUD_WIDTH - margin;
                yPos = screenHeight - HUD_HEIGHT - actionBarClearance;
            }
            // Any other value falls back to the same raised-centre placement as CENTER.
            default -> {
                xPos = (screenWidth - HUD_WIDTH) / 2;
                yPos = (screenHeight - HUD_HEIGHT) / 2 - 48;
            }
        }

        // Results are kept at least 4 units from the edges. When the scaled screen is narrower
        // than the panel plus 8, the upper bound collapses to 4; for example, a width of 200 gives
        // max(4, -34) = 4, so the panel pins to the left.
        xPos = Mth.m_14045_(xPos, 4, Math.max(4, screenWidth - HUD_WIDTH - 4));
        yPos = Mth.m_14045_(yPos, 4, Math.max(4, screenHeight - HUD_HEIGHT - 4));

        return new int[]{xPos, yPos};
    }

    /**
     * Packs the alpha into the top byte and keeps only the low 24 RGB bits of the colour. With
     * safeAlpha 128, 0x111820 becomes 0x80111820.
     */
    private int withAlpha(int rgbColor, int alpha) {
        int safeAlpha = Mth.m_14045_(alpha, 0, 255);
        return (safeAlpha << 24) | (rgbColor & 0x00FFFFFF);
    }
}
