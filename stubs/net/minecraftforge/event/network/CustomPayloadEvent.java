// Forge stand-in.
package net.minecraftforge.event.network;
import net.minecraft.server.level.*;
public class CustomPayloadEvent {
public record Context(ServerPlayer getSender) {
}
}
