// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress, new int[4]); }
    public void m_5716_(double mouseX, double mouseY) { onPress.m_93750_(this); }
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        box(guiGraphics, 0xFF000000, f_93623_ ? 0xFF707070 : 0xFF404040);
        guiGraphics.m_280653_(Minecraft.m_91087_().f_91062_, m_6035_(), f_93620_ + f_93618_ / 2, f_93621_ + (f_93619_ - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }

    public interface OnPress {
        void m_93750_(Button button);
    }

    public record Builder(Component message, OnPress onPress, int[] bounds) {
        public Builder m_252987_(int x, int y, int width, int height) {
            System.arraycopy(new int[]{x, y, width, height}, 0, bounds, 0, 4);
            return this;
        }

        public Button m_253136_() { return new Button(bounds[0], bounds[1], bounds[2], bounds[3], message, onPress); }
    }
}
