// Minecraft stand-in.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class Entity {
protected final Random random = new Random();
private final Level level;
private final CompoundTag persistentData = new CompoundTag();
private double x, y, z;
private Vec3 deltaMovement = new Vec3(0, 0, 0);
private boolean removed;
public boolean hurtMarked;
public Entity(EntityType<?> type, Level level) { this.level = level; defineSynchedData(new SynchedEntityData.Builder()); }
public Level level() { return level; }
public double getX() { return x; }
public double getY() { return y; }
public double getZ() { return z; }
public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
public Vec3 getDeltaMovement() { return deltaMovement; }
public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
/**
 * Unlike Minecraft's push, this sets no hasImpulse flag.
 */
public void push(double x, double y, double z) { setDeltaMovement(deltaMovement.x() + x, deltaMovement.y() + y, deltaMovement.z() + z); }
public void tick() {}
public void discard() { removed = true; }
public boolean isRemoved() { return removed; }
public CompoundTag getPersistentData() { return persistentData; }
/**
 * Saves the position as X, Y and Z doubles; Minecraft writes a Pos list and much more.
 */
public CompoundTag saveWithoutId(CompoundTag tag) { tag.putDouble("X", x); tag.putDouble("Y", y); tag.putDouble("Z", z); addAdditionalSaveData(tag); return tag; }
public void load(CompoundTag tag) { setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z")); readAdditionalSaveData(tag); }
protected void defineSynchedData(SynchedEntityData.Builder builder) {}
protected void readAdditionalSaveData(CompoundTag tag) {}
protected void addAdditionalSaveData(CompoundTag tag) {}
}
