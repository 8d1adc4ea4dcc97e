// Forge stand-in.
package net.minecraftforge.network;
import io.netty.buffer.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraftforge.event.network.CustomPayloadEvent.*;
public class SimpleChannel {
private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();
/**
 * Direction ignored.
 */
public <M> MessageBuilder<M> messageBuilder(Class<M> type, NetworkDirection direction) { return new MessageBuilder<>(type); }
@SuppressWarnings("unchecked")
public <M> void send(M message, PacketDistributor target) {
MessageBuilder<M> builder = (MessageBuilder<M>) messages.get(message.getClass());
FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
builder.encoder.accept(message, buf);
builder.consumer.accept(builder.decoder.apply(buf), new Context((ServerPlayer) Minecraft.getInstance().player));
}
public class MessageBuilder<M> {
private final Class<M> type;
private BiConsumer<M, FriendlyByteBuf> encoder;
private Function<FriendlyByteBuf, M> decoder;
private BiConsumer<M, Context> consumer;
private MessageBuilder(Class<M> type) { this.type = type; }
public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
public MessageBuilder<M> consumerMainThread(BiConsumer<M, Context> consumer) { this.consumer = consumer; return this; }
public void add() { messages.put(type, this); }
}
}
