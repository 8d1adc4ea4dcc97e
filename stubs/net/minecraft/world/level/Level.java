// Minecraft stand-in.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
public abstract class Level {
public final boolean isClientSide = !(this instanceof ServerLevel);
public final List<Object> sent = new ArrayList<>();
protected final List<Entity> entities = new ArrayList<>();
private final Map<BlockPos, BlockState> blocks = new HashMap<>();
private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
/**
 * Ignores flags and always returns true; Minecraft's setBlock returns false when nothing changes.
 */
public boolean setBlock(BlockPos pos, BlockState state, int flags) {
blocks.put(pos, state);
blockEntities.remove(pos);
if (state.getBlock() instanceof EntityBlock block) blockEntities.put(pos, block.newBlockEntity(pos, state));
return true;
}
public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
public List<Player> players() { return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList(); }
/**
 * Only records the sound in sent; nothing plays.
 */
public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sent.add(sound); }
}
