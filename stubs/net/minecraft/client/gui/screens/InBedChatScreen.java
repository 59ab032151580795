// Stand-in for Minecraft's InBedChatScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class InBedChatScreen extends Screen {
    public InBedChatScreen() { super(Component.m_237115_("")); }
}
