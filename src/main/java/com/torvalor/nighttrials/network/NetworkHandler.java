/*
 * Sets up the mod's Forge network channel and the helpers that send messages on it. register adds
 * the sleep progress packet to the channel, and the two send methods push messages from the server
 * to one player or to every connected player.
 */
package com.torvalor.nighttrials.network;

import com.torvalor.nighttrials.NightTrials;
import com.torvalor.nighttrials.network.packet.ClientboundSleepProgressPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Client and server both accept only the exact version string "1", so a side reporting any
     * other value is refused.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(NightTrials.MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    private static int packetId = 0;

    public static void register() {
        // Ids are taken from the counter in call order, so both sides must register packets in the
        // same order. The handler runs on the main thread.
        INSTANCE.messageBuilder(ClientboundSleepProgressPacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(ClientboundSleepProgressPacket::encode)
                .decoder(ClientboundSleepProgressPacket::decode)
                .consumerMainThread(ClientboundSleepProgressPacket::handle)
                .add();
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.sendTo(message, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    public static <MSG> void sendToAll(MSG message) {
        INSTANCE.send(PacketDistributor.ALL.noArg(), message);
    }
}
