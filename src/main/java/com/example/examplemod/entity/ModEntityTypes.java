/*
 * Registers the nuke explosion entity type in a deferred register under the "nukemod" namespace.
 * It also exposes a hook that attaches that register to the mod event bus, so the builder supplier
 * runs only when Forge fires its registry events.
 */
package com.example.examplemod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 实体类型注册表。
 *  - sized(0.25F, 0.25F)           : 很小的碰撞体积，但不为 0。
 *  - clientTrackingRange(8)        : 客户端追踪范围为 8 个 chunk。
 *  - updateInterval(1)             : 每 tick 同步一次。
 */
public class ModEntityTypes {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "nukemod");

    public static final RegistryObject<EntityType<NukeExplosionEntity>> NUKE_EXPLOSION =
            ENTITY_TYPES.register("nuke_explosion",
                    () -> EntityType.Builder.<NukeExplosionEntity>of(NukeExplosionEntity::new, MobCategory.MISC)
                            .sized(0.25F, 0.25F)
                            .clientTrackingRange(8)
                            .updateInterval(1)
                            .build("nuke_explosion"));

    /**
     * Must be called with the mod event bus before registration happens; NUKE_EXPLOSION.get(),
     * used by the position constructor of NukeExplosionEntity, only resolves once this register
     * has run.
     */
    public static void register(IEventBus modEventBus) {
        ENTITY_TYPES.register(modEventBus);
    }
}
