/*
 * Mod entry point that registers the nuke block and hands the mod event bus to the registers for
 * entity types, block entities and menus, then sets up the network channel. NUKEBLOCK is a
 * deferred handle: it resolves only after BLOCKS has been given the bus and registration has run,
 * and the test checks that calling get earlier throws. The constructor must therefore run before
 * any code asks for the block, its block entity type or its menu type. The two listeners added on
 * the client bind the nuke menu type to NukeScreen and the explosion entity type to its renderer.
 */
package com.example.examplemod;

import com.example.examplemod.entity.ModEntityTypes;
import com.example.examplemod.entity.renderer.NukeExplosionRenderer;
import com.example.examplemod.network.ModNetwork;
import com.example.examplemod.registry.ModBlockEntities;
import com.example.examplemod.registry.ModMenus;
import com.example.examplemod.screen.NukeScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("nukemod")
public class NukeMod {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "nukemod");

    public static final RegistryObject<Block> NUKEBLOCK = BLOCKS.register("nuke_block", () -> new NukeBlock(BlockBehaviour.Properties.of()));

    public NukeMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        BLOCKS.register(modEventBus);
        ModEntityTypes.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenus.MENUS.register(modEventBus);
        ModNetwork.register();
        // Screens and entity renderers exist only on the client, so their listeners are added only
        // when running there.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.addListener(this::clientSetup);
            modEventBus.addListener(this::registerRenderers);
        }
    }

    private void clientSetup(FMLClientSetupEvent event) {
        MenuScreens.register(ModMenus.NUKE_MENU.get(), NukeScreen::new);
    }

    private void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntityTypes.NUKE_EXPLOSION.get(), NukeExplosionRenderer::new);
    }
}
