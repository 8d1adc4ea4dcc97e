/*
 * Declares the mod's block entity types in a deferred register, so each supplier runs only when
 * Forge fills the registry. The nuke block entity's supplier calls NUKEBLOCK.get(), so it depends
 * on that block already being registered.
 */
package com.example.examplemod.registry;

import com.example.examplemod.NukeMod;
import com.example.examplemod.block.entity.NukeBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
* سجل الكائنات الوظيفية للبلوكات (Block Entities).
*/
public class ModBlockEntities {

/**
 * Entries use the "nukemod" namespace, so NUKE_BE gets the id nukemod:nuke_block_entity.
 */
public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "nukemod");

/**
* تسجيل كائن الوظيفة لبلوك النووية.
*/
public static final RegistryObject<BlockEntityType<NukeBlockEntity>> NUKE_BE =
BLOCK_ENTITIES.register("nuke_block_entity", () -> 
BlockEntityType.Builder.of(NukeBlockEntity::new, NukeMod.NUKEBLOCK.get()).build(null));
}
