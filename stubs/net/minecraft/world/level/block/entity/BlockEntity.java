// Minecraft stand-in.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
public class BlockEntity {
private final BlockEntityType<?> type;
private final BlockPos worldPosition;
/**
 * Drops state, which Minecraft stores.
 */
public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; this.worldPosition = pos; }
public BlockEntityType<?> getType() { return type; }
public BlockPos getBlockPos() { return worldPosition; }
}
