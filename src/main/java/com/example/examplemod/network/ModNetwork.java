/*
 * Sets up the mod's channel with one client-to-server message, ActivateNukePacket, and spawns an
 * explosion when the server receives it. register must run during mod construction, before any
 * packet is sent. The handler runs on the server main thread and takes the spot from the sender's
 * open NukeMenu, not from the packet. Every explosion started this way gets the fixed POWER and
 * DELAY_TICKS.
 */
package com.example.examplemod.network;

import com.example.examplemod.entity.NukeExplosionEntity;
import com.example.examplemod.menu.NukeMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.SimpleChannel;

public class ModNetwork {

    public static final int POWER = 20;
    public static final int DELAY_TICKS = 100;

    public static final SimpleChannel CHANNEL = ChannelBuilder.named(new ResourceLocation("nukemod", "main")).simpleChannel();

    public static void register() {
        CHANNEL.messageBuilder(ActivateNukePacket.class, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ActivateNukePacket::toBytes)
                .decoder(ActivateNukePacket::new)
                .consumerMainThread(ModNetwork::handle)
                .add();
    }

    // Spawns the explosion at the block of the sender's open NukeMenu, if any.
    private static void handle(ActivateNukePacket packet, CustomPayloadEvent.Context context) {
        ServerPlayer player = context.getSender();
        if (player != null && player.containerMenu instanceof NukeMenu menu) {
            BlockPos pos = menu.getPos();
            Level level = player.level();
            // Adding 0.5 on x and z centres the blast in the block: block (0, 64, 0) gives (0.5,
            // 64, 0.5), whose blockPosition is that block again.
            level.addFreshEntity(new NukeExplosionEntity(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, POWER, DELAY_TICKS));
        }
    }
}
