// Minecraft stand-in.
package net.minecraft.world.entity.item;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
public class FallingBlockEntity extends Entity {
public boolean dropItem = true;
private final BlockState blockState;
private FallingBlockEntity(Level level, BlockPos pos, BlockState state) { super(null, level); this.blockState = state; setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5); }
/**
 * Unlike Minecraft, neither clears the block nor spawns the entity.
 */
public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) { return new FallingBlockEntity(level, pos, state); }
public BlockState getBlockState() { return blockState; }
}
