// A player right-clicks a nuke block and presses Activate; the level ticks until the explosion is gone.
import com.example.examplemod.NukeMod;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.ModLoader;

/**
 * Runs one activation by hand and prints what came of it.
 */
public class Example {
public static void main(String[] args) throws Exception {
ModLoader.load(NukeMod.class);
ServerLevel level = new ServerLevel();
// Places five nuke blocks at x 0, 6, 12, 18 and 24, at growing distances from the one that gets
// triggered.
for (int x = 0; x <= 24; x += 6) level.setBlock(new BlockPos(x, 64, 0), NukeMod.NUKEBLOCK.get().defaultBlockState(), 3);
ServerPlayer player = new ServerPlayer(level);
player.setPos(40.5, 64, 0.5);
level.addFreshEntity(player);

BlockPos pos = new BlockPos(0, 64, 0);
// The right-click opens the first block's NukeMenu and makes NukeScreen the client's screen, and
// that screen's only child is the Activate button.
level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(null, null, pos, false));
((Button) Minecraft.getInstance().screen.children().get(0)).onPress();
// The index is 1 because the player was added first and the packet handler adds the explosion
// after it.
var explosion = level.getAllEntities().get(1);
System.out.println(explosion.getClass().getSimpleName() + " appeared at " + explosion.blockPosition());
int tick = 0, triggered = 0;
while (!explosion.isRemoved()) {
level.tick(() -> true);
tick++;
// Records the first tick on which the activated block is air, when the blast went off, as distinct
// from the tick the entity is removed.
if (triggered == 0 && level.getBlockState(pos).isAir()) triggered = tick;
}
System.out.println("Triggered on tick " + triggered + ", gone on tick " + tick);
// Prints the falling blocks left after the blast, with the power stored in their NukeBlockData
// compound, which reads as 0 if it is absent.
for (var entity : level.getAllEntities())
if (entity instanceof FallingBlockEntity block) System.out.println("Launched from " + block.blockPosition() + " at " + block.getDeltaMovement()
+ ", NBT power " + block.getPersistentData().getCompound("NukeBlockData").getInt("NukeBlockPower"));
System.out.println("Player pushed: " + player.getDeltaMovement());
// Counts the particle types and sounds the level recorded, keyed by their string form and sorted
// by TreeMap.
System.out.println("Particles and sounds sent: " + level.sent.stream().collect(Collectors.groupingBy(Object::toString, TreeMap::new, Collectors.counting())));
}
}
