// Stand-in for Minecraft's Connection.
package net.minecraft.network;

public record Connection(boolean m_129531_) {}
