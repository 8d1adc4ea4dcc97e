/*
 * Carries no data: both constructors and toBytes read and write nothing.
 */
package com.example.examplemod.network;

import net.minecraft.network.FriendlyByteBuf;

public class ActivateNukePacket {
public ActivateNukePacket() {}
public ActivateNukePacket(FriendlyByteBuf buf) {}
public void toBytes(FriendlyByteBuf buf) {}
}
