// Stand-in for Minecraft's client.
package net.minecraft.client;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    /** A 960 x 540 window at GUI scale 2. */
    public static final int GUI_WIDTH = 480, GUI_HEIGHT = 270, GUI_SCALE = 2;
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final ForgeGui f_91065_ = new ForgeGui();
    /** The chat lines shown, and the text that the last frame drew. */
    public final List<String> chat = new ArrayList<>();
    public List<String> frameText = List.of();

    public static Minecraft m_91087_() { return INSTANCE; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }

    /** One frame over a plain night sky: the HUD overlays, or else the open screen and its post-render event. */
    public BufferedImage renderFrame() {
        BufferedImage image = new BufferedImage(GUI_WIDTH * GUI_SCALE, GUI_HEIGHT * GUI_SCALE, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0x1B2A4A));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.scale(GUI_SCALE, GUI_SCALE);
        GuiGraphics guiGraphics = new GuiGraphics(graphics);
        if (f_91080_ == null) {
            f_91065_.overlays.values().forEach(overlay -> overlay.render(f_91065_, guiGraphics, 1.0F, GUI_WIDTH, GUI_HEIGHT));
        } else {
            f_91080_.m_88315_(guiGraphics, -1, -1, 1.0F);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(f_91080_, guiGraphics, 1.0F));
        }
        frameText = guiGraphics.texts;
        return image;
    }
}
