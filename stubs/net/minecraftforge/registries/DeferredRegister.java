// Forge stand-in.
package net.minecraftforge.registries;
import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;
public class DeferredRegister<T> {
private final IForgeRegistry<T> registry;
private final String modid;
private final List<Runnable> entries = new ArrayList<>();
private DeferredRegister(IForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }
public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }
/**
 * Accepts a duplicate name, whose later entry replaces the earlier, where Forge throws on
 * duplicates.
 */
public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
ResourceLocation id = new ResourceLocation(modid, name);
RegistryObject<I> entry = new RegistryObject<>(id);
entries.add(() -> registry.values.put(id, entry.value = supplier.get()));
return entry;
}
public void register(IEventBus bus) { bus.addListener(this::addEntries); }
private void addEntries(IForgeRegistry<?> event) { if (event == registry) entries.forEach(Runnable::run); }
}
