// Minecraft stand-in.
package net.minecraft.core.particles;
/**
 * Plain named records here, not registered particle types as in Minecraft.
 */
public class ParticleTypes {
public static final SimpleParticleType
PORTAL = new SimpleParticleType("portal"),
ELECTRIC_SPARK = new SimpleParticleType("electric_spark"),
END_ROD = new SimpleParticleType("end_rod"),
SOUL_FIRE_FLAME = new SimpleParticleType("soul_fire_flame"),
FLASH = new SimpleParticleType("flash"),
EXPLOSION_EMITTER = new SimpleParticleType("explosion_emitter"),
FLAME = new SimpleParticleType("flame"),
LARGE_SMOKE = new SimpleParticleType("large_smoke"),
CAMPFIRE_SIGNAL_SMOKE = new SimpleParticleType("campfire_signal_smoke"),
CLOUD = new SimpleParticleType("cloud");
}
