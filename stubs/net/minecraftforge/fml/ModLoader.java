// Forge stand-in: the host's part of loading a mod, on a client.
package net.minecraftforge.fml;
import java.util.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
public class ModLoader {
public static void load(Class<?> modClass) throws Exception {
IEventBus bus = new IEventBus();
modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(bus));
// Posts registries as events; Forge posts a RegisterEvent for each.
List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES).forEach(bus::post);
bus.post(new FMLClientSetupEvent());
bus.post(new EntityRenderersEvent.RegisterRenderers());
}
}
