// Stand-in for Forge's ScreenEvent.Render.Post.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    public static class Render extends ScreenEvent {
        public static class Post extends Render {
            private final Screen screen;
            private final GuiGraphics guiGraphics;
            private final float partialTick;

            /**
             * Forge's event also carries the mouse x and y; this stub has neither.
             */
            public Post(Screen screen, GuiGraphics guiGraphics, float partialTick) {
                this.screen = screen;
                this.guiGraphics = guiGraphics;
                this.partialTick = partialTick;
            }

            public Screen getScreen() { return screen; }
            public GuiGraphics getGuiGraphics() { return guiGraphics; }
            public float getPartialTick() { return partialTick; }
        }
    }
}
