// Forge stand-in, here the bus itself.
package net.minecraftforge.eventbus.api;
import java.util.*;
import java.util.function.*;
import net.jodah.typetools.*;
public class IEventBus {
private final List<Consumer<Object>> listeners = new ArrayList<>();
@SuppressWarnings("unchecked")
public <T> void addListener(Consumer<T> listener) {
Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
listeners.add(event -> { if (type.isInstance(event)) ((Consumer<Object>) listener).accept(event); });
}
/**
 * Calls listeners in add order, ignoring priorities and cancellation.
 */
public void post(Object event) { listeners.forEach(listener -> listener.accept(event)); }
}
