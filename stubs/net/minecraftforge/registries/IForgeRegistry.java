// Forge stand-in, here the registry itself.
package net.minecraftforge.registries;
import java.util.*;
import net.minecraft.resources.*;
public class IForgeRegistry<V> {
final Map<ResourceLocation, V> values = new HashMap<>();
public V getValue(ResourceLocation key) { return values.get(key); }
}
