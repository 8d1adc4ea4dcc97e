/*
 * Tests the mod end to end on bare ServerLevel instances: registration and lookup, right-click and
 * button activation, the packet handler's menu check, a power-3 blast's charge-up effects, its
 * push on players, its cleared sphere and launched nuke blocks, saving and reloading a blast in
 * progress, and the renderer. load runs once before every test and must do so, since the block
 * handle cannot resolve until the mod is loaded. The shared helpers fill or probe an 11-block
 * stone cube, spawn the standard test explosion, and tick a level until a given explosion entity
 * is removed.
 */
package com.example.examplemod;

import static net.minecraft.core.particles.ParticleTypes.*;
import static net.minecraft.sounds.SoundEvents.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.block.entity.NukeBlockEntity;
import com.example.examplemod.entity.*;
import com.example.examplemod.entity.renderer.NukeExplosionRenderer;
import com.example.examplemod.network.*;
import com.example.examplemod.registry.ModBlockEntities;
import com.example.examplemod.screen.NukeScreen;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

class NukeJobsTest {

static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
static BlockState nuke;

@BeforeAll
static void load() throws Exception {
// Proves the registry handle is still empty before the mod is loaded.
assertThrows(NullPointerException.class, NukeMod.NUKEBLOCK::get);
ModLoader.load(NukeMod.class);
nuke = NukeMod.NUKEBLOCK.get().defaultBlockState();
}

/**
 * Walks the 11x11x11 cube from -5 to 5 on each axis in x-major order, optionally filling it with
 * stone, and returns whether each block is air. For example, i = 0 gives (-5, -5, -5), and i =
 * 1330 gives (1330/121 - 5, 1330/11 % 11 - 5, 1330 % 11 - 5) = (5, 5, 5).
 */
static List<Boolean> cube(ServerLevel level, boolean fill) {
List<Boolean> air = new ArrayList<>();
for (int i = 0; i < 1331; i++) {
BlockPos pos = new BlockPos(i / 121 - 5, i / 11 % 11 - 5, i % 11 - 5);
if (fill) level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
air.add(level.getBlockState(pos).isAir());
}
return air;
}

/** Power 3 and delay 50 at the origin, in stone. */
static NukeExplosionEntity spawnInStone(ServerLevel level) {
cube(level, true);
NukeExplosionEntity explosion = new NukeExplosionEntity(level, 0.5, 0, 0.5, 3, 50);
level.addFreshEntity(explosion);
return explosion;
}

/**
 * Returns how many ticks pass before the explosion is removed; every other entity in the level is
 * ticked along with it.
 */
static int ticksUntilGone(ServerLevel level, NukeExplosionEntity explosion) {
int ticks = 0;
for (; !explosion.isRemoved(); ticks++) level.tick(() -> true);
return ticks;
}

@Test
void loadedModsBlockResolvesByName() {
assertSame(nuke.getBlock(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("nukemod", "nuke_block")));
}

@Test
void placedNukeBlockGetsItsBlockEntity() {
ServerLevel level = new ServerLevel();
level.setBlock(ORIGIN, nuke, 3);
assertSame(ModBlockEntities.NUKE_BE.get(), assertInstanceOf(NukeBlockEntity.class, level.getBlockEntity(ORIGIN)).getType());
}

@Test
void rightClickAndTheScreensButtonStartAnExplosionThatClearsBelow21() {
ServerLevel level = new ServerLevel();
ServerPlayer player = new ServerPlayer(level);
level.addFreshEntity(player);
level.setBlock(ORIGIN, nuke, 3);
level.setBlock(ORIGIN.offset(0, -20, 0), nuke, 3);

// The click opens the menu and the screen, and pressing its first child, the Activate button,
// spawns the explosion as the level's second entity.
nuke.useWithoutItem(level, player, new BlockHitResult(null, null, ORIGIN, false));
NukeScreen screen = assertInstanceOf(NukeScreen.class, Minecraft.getInstance().screen);
((Button) screen.children().get(0)).onPress();

var explosion = (NukeExplosionEntity) level.getAllEntities().get(1);
CompoundTag saved = explosion.saveWithoutId(new CompoundTag());
// The menu must remember the clicked block, the blast must sit on it, and ModNetwork's power 20
// and 100-tick delay must be saved.
assertEquals(List.of(ORIGIN, ORIGIN, 20, 100), List.of(screen.getMenu().getPos(), explosion.blockPosition(), saved.getInt("Power"), saved.getInt("DelayTicks")));
ticksUntilGone(level, explosion);
// The second nuke, 20 blocks below, lies inside the radius of power plus one (21), so it must be
// cleared too.
assertTrue(level.getBlockState(ORIGIN).isAir() && level.getBlockState(ORIGIN.offset(0, -20, 0)).isAir());
}

@Test
void packetFromAPlayerWithoutTheNukeMenuSpawnsNothing() {
ServerLevel level = new ServerLevel();
level.addFreshEntity(Minecraft.getInstance().player = new ServerPlayer(level));
// This player has no menu open, so the handler spawns nothing and only the player remains.
ModNetwork.CHANNEL.send(new ActivateNukePacket(), PacketDistributor.SERVER.noArg());
assertEquals(1, level.getAllEntities().size());
}

@Test
void chargesTriggersPushesPlayersWithin150AcrossAndClearsBelowPowerPlusOneLaunchingUpTo20NukeBlocks() {
ServerLevel level = new ServerLevel();
// Places players at x 149.5 and 150.5 on the ground, and one 30 blocks straight above the blast.
for (double[] at : new double[][] { { 149.5, 0 }, { 150.5, 0 }, { 0.5, 30 } }) {
ServerPlayer player = new ServerPlayer(level);
player.setPos(at[0], at[1], 0.5);
level.addFreshEntity(player);
}
NukeExplosionEntity explosion = spawnInStone(level);
// Indices 0 to 26 map to offsets -1 to 1 on each axis, giving a 3x3x3 of nuke blocks at the
// centre, and one more goes at x 4, on the edge of radius 4.
for (int i = 0; i < 27; i++) level.setBlock(new BlockPos(i % 3 - 1, i / 3 % 3 - 1, i / 9 - 1), nuke, 3);
level.setBlock(new BlockPos(4, 0, 0), nuke, 3);
// Runs exactly the 50-tick delay, so the trigger has just happened.
for (int tick = 1; tick <= 50; tick++) level.tick(() -> true);
// The beam shows on ticks 11 to 50, 50 END_ROD calls each, and beeps on 20, 30, 40 and 50, the trigger tick.
assertEquals(List.of(400, 50, 2000, 40, 4, 1, 1, 1), List.of(PORTAL, ELECTRIC_SPARK, END_ROD, SOUL_FIRE_FLAME, BEACON_POWER_SELECT,
FLASH, GENERIC_EXPLODE.value(), LIGHTNING_BOLT_THUNDER).stream().map(sent -> Collections.frequency(level.sent, sent)).toList());
// Only the player at 149.5 may move: its distance of 149 gives 5 - 149/30, about 0.033, outward
// along x, plus 1 up, while the others expect no motion at all.
assertEquals(List.of(new Vec3(5 - 149 / 30.0, 1, 0), new Vec3(0, 0, 0), new Vec3(0, 0, 0)), level.players().stream().map(player -> player.getDeltaMovement()).toList());
// In Minecraft, hurtMarked is what makes the server send the changed motion to that player's
// client.
assertTrue(level.players().get(0).hurtMarked);
ticksUntilGone(level, explosion);

List<Boolean> air = cube(level, false);
// A block must be air exactly when its offset from the origin has a squared length under 16
// (radius 4, power plus one). So (0, 0, 3) and (2, 2, 2) at 12 are cleared, while (0, 0, 4) at 16
// and (2, 2, 3) at 17 stay stone.
for (int i = 0; i < 1331; i++) assertEquals(Math.pow(i / 121 - 5, 2) + Math.pow(i / 11 % 11 - 5, 2) + Math.pow(i % 11 - 5, 2) < 16, air.get(i));
assertSame(nuke, level.getBlockState(new BlockPos(4, 0, 0)));
List<FallingBlockEntity> launched = level.getAllEntities().stream().filter(FallingBlockEntity.class::isInstance).map(FallingBlockEntity.class::cast).toList();
// All 27 nuke blocks of the 3x3x3 lie inside the sphere, but exactly 20 launched ones are
// expected.
assertEquals(20, launched.size());
for (FallingBlockEntity block : launched) {
Vec3 motion = block.getDeltaMovement();
// Outward at 1.2 + 0.05 * 3, plus 0.5 up.
assertEquals(1.35, Math.hypot(Math.hypot(motion.x(), motion.y() - 0.5), motion.z()), 1e-9);
// Each launched block must carry the nuke state, drop no item and store the power 3 in its
// persistent data.
assertEquals(List.of(nuke, false, 3), List.of(block.getBlockState(), block.dropItem, block.getPersistentData().getCompound("NukeBlockData").getInt("NukeBlockPower")));
}
// These blast effects are only checked for presence, not counted.
assertTrue(level.sent.containsAll(List.of(CAMPFIRE_SIGNAL_SMOKE, CLOUD, WARDEN_SONIC_BOOM)));
}

@Test
void explosionReloadedJustAfterItsTriggerEndsTheSameDroppingMalformedQueueEntries() {
ServerLevel reference = new ServerLevel();
// An untouched run gives the total tick count and final blocks the reloaded run must match.
int ticks = ticksUntilGone(reference, spawnInStone(reference));
ServerLevel level = new ServerLevel();
NukeExplosionEntity first = spawnInStone(level);
// Fifty ticks reach the trigger, so the saved tag holds a layer queue in progress.
for (int i = 0; i < 50; i++) level.tick(() -> true);
CompoundTag tag = first.saveWithoutId(new CompoundTag());
first.discard();
ListTag queue = tag.getList("LayerQueue", Tag.TAG_INT_ARRAY);
// Overwrites the first queued entry and appends a two-int one; per the test's name, both must be
// dropped on load.
queue.set(0, new IntArrayTag(new int[] { 5, 0, 0, 0 }));
queue.add(new IntArrayTag(new int[] { 5, 0 }));
// Layer 0, rebuilt from the emptied queue, clears this again.
level.setBlock(ORIGIN, Blocks.STONE.defaultBlockState(), 3);

// Built through the registered entity type and given the saved tag before joining the level.
NukeExplosionEntity loaded = ModEntityTypes.NUKE_EXPLOSION.get().create(level);
loaded.load(tag);
level.addFreshEntity(loaded);
// Fifty ticks ran before saving, so the reloaded blast must finish in the reference total minus
// 50.
assertEquals(ticks, 50 + ticksUntilGone(level, loaded));
assertEquals(cube(reference, false), cube(level, false));
}

@Test
void registeredRendererDrawsNothingCastsNoShadowAndNamesNoTexture() {
// Finding the renderer here shows that NukeMod's client-only listener ran during loading.
var renderer = (NukeExplosionRenderer) EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context()).get(ModEntityTypes.NUKE_EXPLOSION.get());
// Rendering with null arguments must not throw.
renderer.render(null, 0, 0, null, null, 0);
assertNull(renderer.getTextureLocation(null));
// An anonymous subclass is used so the protected shadowRadius can be read from inside.
new NukeExplosionRenderer(null) {{ assertEquals(0F, shadowRadius); }};
}
}
