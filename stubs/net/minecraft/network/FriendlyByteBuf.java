// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/**
 * Wraps a ByteBuf; Minecraft's class extends ByteBuf itself.
 */
public record FriendlyByteBuf(ByteBuf source) {
    public ByteBuf writeBoolean(boolean value) { return source.writeBoolean(value); }
    public ByteBuf writeFloat(float value) { return source.writeFloat(value); }
    public ByteBuf writeInt(int value) { return source.writeInt(value); }
    public boolean readBoolean() { return source.readBoolean(); }
    public float readFloat() { return source.readFloat(); }
    public int readInt() { return source.readInt(); }
}
