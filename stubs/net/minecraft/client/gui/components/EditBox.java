// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

import java.util.function.Predicate;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private Predicate<String> filter = text -> true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94144_(String text) { value = filter.test(text) ? text : value; }
    public String m_94155_() { return value; }
    public void m_94153_(Predicate<String> filter) { this.filter = filter; }
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        box(guiGraphics, 0xFFA0A0A0, 0xFF000000);
        guiGraphics.m_280056_(font, value, f_93620_ + 4, f_93621_ + (f_93619_ - 8) / 2, 0xE0E0E0, true);
    }
}
