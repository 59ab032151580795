// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected final int f_93620_, f_93621_, f_93618_, f_93619_;
    public boolean f_93623_ = true;
    private Component f_93614_;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        f_93620_ = x;
        f_93621_ = y;
        f_93618_ = width;
        f_93619_ = height;
        f_93614_ = message;
    }

    public int m_252754_() { return f_93620_; }
    public int m_252907_() { return f_93621_; }
    public Component m_6035_() { return f_93614_; }
    public void m_93666_(Component message) { f_93614_ = message; }
    public void m_5716_(double mouseX, double mouseY) {}
    public abstract void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        boolean clicked = f_93623_ && mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
        if (clicked) {
            m_5716_(mouseX, mouseY);
        }
        return clicked;
    }

    protected void box(GuiGraphics guiGraphics, int border, int inside) {
        guiGraphics.m_280509_(f_93620_, f_93621_, f_93620_ + f_93618_, f_93621_ + f_93619_, border);
        guiGraphics.m_280509_(f_93620_ + 1, f_93621_ + 1, f_93620_ + f_93618_ - 1, f_93621_ + f_93619_ - 1, inside);
    }
}
