// Minecraft stand-in.
package net.minecraft.sounds;
import net.minecraft.core.*;
/**
 * Unregistered events, unlike Minecraft's registry entries.
 */
public class SoundEvents {
public static final SoundEvent BEACON_POWER_SELECT = new SoundEvent("block.beacon.power_select");
public static final Holder<SoundEvent> GENERIC_EXPLODE = new Holder<>(new SoundEvent("entity.generic.explode"));
public static final SoundEvent LIGHTNING_BOLT_THUNDER = new SoundEvent("entity.lightning_bolt.thunder");
public static final SoundEvent WARDEN_SONIC_BOOM = new SoundEvent("entity.warden.sonic_boom");
}
