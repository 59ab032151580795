// Stand-in for Minecraft's Font.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;

public class Font {
    private final java.awt.Font font = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);

    public int m_92895_(String text) { return metrics.stringWidth(text); }

    void draw(Graphics2D graphics, String text, int x, int y, int color) {
        graphics.setFont(font);
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + 7); // y is the line's top, as in Minecraft; AWT draws from the baseline
    }
}
