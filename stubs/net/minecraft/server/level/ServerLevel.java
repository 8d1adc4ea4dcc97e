// Minecraft stand-in.
package net.minecraft.server.level;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
public class ServerLevel extends Level {
/**
 * Only records the type; Minecraft returns how many players it was sent to.
 */
public int sendParticles(SimpleParticleType type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) { sent.add(type); return count; }
public List<Entity> getAllEntities() { return entities; }
public void tick(BooleanSupplier hasTimeLeft) {
for (Entity entity : List.copyOf(entities)) if (!entity.isRemoved()) entity.tick();
entities.removeIf(Entity::isRemoved);
}
}
