package com.torvalor.nighttrials.network.packet;

import com.torvalor.nighttrials.client.ClientSleepOverlay;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the sleep state that ClientSleepOverlay shows.
 */
public class ClientboundSleepProgressPacket {
    private final boolean active;
    private final float progress;
    private final int remainingTicks;

    public ClientboundSleepProgressPacket(boolean active, float progress, int remainingTicks) {
        this.active = active;
        this.progress = progress;
        this.remainingTicks = remainingTicks;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(active);
        buf.writeFloat(progress);
        buf.writeInt(remainingTicks);
    }

    public static ClientboundSleepProgressPacket decode(FriendlyByteBuf buf) {
        return new ClientboundSleepProgressPacket(buf.readBoolean(), buf.readFloat(), buf.readInt());
    }

    // Registered with consumerMainThread, so this already runs on the client's main thread.
    public void handle(Supplier<NetworkEvent.Context> context) {
        ClientSleepOverlay.INSTANCE.update(active, progress, remainingTicks);
    }
}
