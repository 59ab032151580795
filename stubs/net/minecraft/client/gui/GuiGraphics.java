// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.*;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final Graphics2D graphics;
    private final AffineTransform base;
    private final PoseStack pose = new PoseStack();
    /** The text drawn so far, so the host can tell what a frame shows. */
    public final List<String> texts = new ArrayList<>();

    public GuiGraphics(Graphics2D graphics) {
        this.graphics = graphics;
        this.base = graphics.getTransform();
    }

    public PoseStack m_280168_() { return pose; }

    private Graphics2D posed() {
        AffineTransform transform = new AffineTransform(base);
        transform.concatenate(pose.transform());
        graphics.setTransform(transform);
        return graphics;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        posed().setColor(new Color(color, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        posed().setPaint(new GradientPaint(0, y1, new Color(colorFrom, true), 0, y2, new Color(colorTo, true)));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        texts.add(text);
        color |= (color & 0xFC000000) == 0 ? 0xFF000000 : 0; // as Minecraft's font, no alpha is drawn opaque
        if (shadow) {
            font.draw(posed(), text, x + 1, y + 1, (color & 0xFF000000) | ((color & 0xFCFCFC) >> 2));
        }
        font.draw(posed(), text, x, y, color);
        return x + font.m_92895_(text);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280056_(font, text.getString(), x - font.m_92895_(text.getString()) / 2, y, color, true);
    }

    public void m_280203_(ItemStack stack, int x, int y) {
        m_280509_(x, y, x + 16, y + 16, 0xFFC6C6C6); // no item rendering: a blank square in its place
    }
}
