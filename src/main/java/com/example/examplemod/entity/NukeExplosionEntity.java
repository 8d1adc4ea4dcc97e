/*
 * A server-side entity that counts down and then carves a sphere out of the world. While charging
 * it draws particles and a beam each tick, and once delayTicks pass it clears its own block, plays
 * the blast effects and pushes players. It then removes terrain in concentric spherical shells of
 * radius 0 through power before spawning a mushroom cloud and discarding itself. The shell queue,
 * its read index, the current layer and the launched-block count are shared by
 * tickDestructionPhase, buildLayer and processBlock, and they are saved to NBT so a reload resumes
 * mid-blast. Up to MAX_LAUNCHED_BLOCKS NukeBlocks are flung outward as falling-block entities
 * tagged with the power.
 */
package com.example.examplemod.entity;

import com.example.examplemod.NukeBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class NukeExplosionEntity extends Entity {

    /** 每 tick 最多清除多少方块。 */
    private static final int BLOCKS_PER_TICK = 100_000;
    /** 单次核爆最多弹飞多少个 NukeBlock（作为下落方块实体）。 */
    private static final int MAX_LAUNCHED_BLOCKS = 20;

    /**
     * Radius of the last shell cleared, with layers 0 through power inclusive processed; it also
     * scales the launch force of flung NukeBlocks.
     */
    private int power;
    /**
     * Length of the charging phase in ticks; a value of 0 or less triggers on the first server
     * tick, because the counter is already 1 when compared.
     */
    private int delayTicks;

    /** 当前 tick，从 0 开始累加。 */
    private int tickCounter = 0;
    /** false = 蓄力阶段（圈蓄力粒子）；true = 破坏阶段（逐层挖方块）。 */
    private boolean isExploding = false;
    /** 全程累计弹飞的方块实体数量（限制 MAX_LAUNCHED_BLOCKS）。 */
    private int launchedBlocks = 0;

    // ---- 逐层扩散队列状态 ----
    /** 当前层要处理的方块坐标（缓存，便于持久化）。 */
    private final List<int[]> currentLayerQueue = new ArrayList<>();
    /** 当前处理到第几层（从 0 开始，到 power 为止）。 */
    private int currentLayer = 0;
    /** 当前层队列的下一个处理下标。 */
    private int queueIndex = 0;

    // ---- 持久化 NBT key ----
    private static final String TAG_POWER = "Power";
    private static final String TAG_DELAY = "DelayTicks";
    private static final String TAG_TICK = "TickCounter";
    private static final String TAG_EXPLODING = "IsExploding";
    private static final String TAG_LAUNCHED = "LaunchedBlocks";
    private static final String TAG_LAYER = "CurrentLayer";
    private static final String TAG_QIDX = "QueueIndex";
    private static final String TAG_QUEUE = "LayerQueue";

    /**
     * Factory constructor used by the entity type, for example when loading from a save; power and
     * delayTicks stay 0 until readAdditionalSaveData fills them.
     */
    public NukeExplosionEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    public NukeExplosionEntity(Level level, double x, double y, double z, int power, int delayTicks) {
        this(ModEntityTypes.NUKE_EXPLOSION.get(), level);
        this.setPos(x, y, z);
        this.power = power;
        this.delayTicks = delayTicks;
    }

    @Override
    public void tick() {
        super.tick();
        // 逻辑只在服务端运行。
        if (this.level().isClientSide) {
            return;
        }
        if (!isExploding) {
            tickChargingPhase();
        } else {
            tickDestructionPhase();
        }
    }

    // =====================  蓄力阶段  =====================

    private void tickChargingPhase() {
        // Incremented before both checks. With delayTicks = 100 the beam shows on counter values
        // 61 to 100, which is 40 ticks, and the explosion triggers on value 100, a tick that also
        // draws the beam.
        tickCounter++;

        spawnChargingParticles();

        // 最后 40 tick（2 秒）落一条光柱，视觉警告"要炸了"。
        if (tickCounter > delayTicks - 40) {
            this.spawnOrbitalBeam();
        }

        if (tickCounter >= delayTicks) {
            triggerExplosion();
        }
    }

    private void triggerExplosion() {
        // Flipping the flag sends the next tick to tickDestructionPhase, and the resets make
        // destruction always start at layer 0 with an empty queue.
        isExploding = true;
        currentLayer = 0;
        queueIndex = 0;
        currentLayerQueue.clear();

        // 清除起爆点本身的方块。
        this.level().setBlock(this.blockPosition(), Blocks.AIR.defaultBlockState(), 3);

        spawnBlastEffect();
        playExplosionSounds();
        pushNearbyPlayers();

        // 立刻构建第一层，本 tick 不挖方块。
        buildLayer(currentLayer);
    }

    // =====================  破坏阶段（逐层扩散）  =====================

    private void tickDestructionPhase() {
        // 当前层清空后，推进到下一层。
        if (queueIndex >= currentLayerQueue.size()) {
            // 第 currentLayer 层已清完 -> 发一次环形粒子，表示"爆炸向外扩张"。
            spawnRingParticle(currentLayer);

            // Layer 0 holds only the origin, so the first destruction tick clears it. Each later
            // tick finishes one layer, and the tick after layer power does only the final ring,
            // the cloud and the discard.
            currentLayer++;
            if (currentLayer > power) {
                // 所有层处理完毕 -> 升蘑菇云，销毁自身。
                spawnMushroomCloud();
                this.discard();
                return;
            }
            buildLayer(currentLayer);
        }

        BlockPos center = this.blockPosition();
        // Caps the work at BLOCKS_PER_TICK per tick. A shell holds about 4πr² offsets, so only
        // shells beyond a radius of roughly 89 spill into later ticks, which resume from
        // queueIndex.
        int limit = Math.min(queueIndex + BLOCKS_PER_TICK, currentLayerQueue.size());
        while (queueIndex < limit) {
            int[] off = currentLayerQueue.get(queueIndex++);
            processBlock(center.offset(off[0], off[1], off[2]));
        }
    }

    /**
     * 构建指定层 r 的队列：只包含与原点欧氏距离在 [r, r+1) 区间内的方块。
     * 这样不同 tick 处理的是"真实的同心球面"，爆炸会以一道明显的冲击波感扩散。
     */
    private void buildLayer(int r) {
        currentLayerQueue.clear();
        queueIndex = 0;

        // The full (2r+1)³ cube is scanned and only the band is kept. For example, r = 0 keeps
        // just (0,0,0), and r = 1 keeps squared distances 1, 2 and 3, giving 6 + 12 + 8 = 26
        // offsets. Because the bands are disjoint, every offset with squared distance below
        // (power+1)² lands in exactly one layer.
        double rSqMin = (double) r * r;
        double rSqMax = (double) (r + 1) * (r + 1);

        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    double d = (double) x * x + (double) y * y + (double) z * z;
                    if (d < rSqMin || d >= rSqMax) continue;
                    currentLayerQueue.add(new int[] { x, y, z });
                }
            }
        }
        // shuffle 让破坏点错落，不是机械地逐列扫。
        // 种子取自实体自身的随机数源。
        Collections.shuffle(currentLayerQueue, new Random(this.random.nextLong()));
    }

    /** 处理单个方块位置：如果是 NukeBlock 且仍有预算，将其作为下落方块弹飞；随后一律删除。 */
    private void processBlock(BlockPos pos) {
        Level level = this.level();
        BlockState state = level.getBlockState(pos);
        // Positions already cleared, including those revisited after a reload, cost only this
        // state lookup.
        if (state.isAir()) return;

        // The budget covers the whole explosion and is saved to NBT, so NukeBlocks met after the
        // 20th launch are simply removed.
        if (state.getBlock() instanceof NukeBlock && launchedBlocks < MAX_LAUNCHED_BLOCKS) {
            launchNukeBlock(level, pos, state);
            launchedBlocks++;
        }
        // flag=50：同步到客户端，但不做邻居形状更新，也不产生掉落物。
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 50);
    }

    // =====================  视觉特效  =====================

    /** 蓄力阶段：周围向中心汇聚的传送门粒子 + 中心电火花。 */
    private void spawnChargingParticles() {
        if (!(this.level() instanceof ServerLevel sv)) return;
        BlockPos pos = this.blockPosition();
        // 每 tick 8 粒紫色传送门粒子，随机分布在半径 4~10 格处，向中心飘。
        for (int i = 0; i < 8; i++) {
            // Picks a random point on a horizontal ring around the block centre, raised between
            // 0.5 and 3.5 blocks.
            double angle = this.random.nextDouble() * Math.PI * 2;
            double radius = 4.0 + this.random.nextDouble() * 6.0;
            double x = Math.cos(angle) * radius;
            double z = Math.sin(angle) * radius;
            sv.sendParticles(ParticleTypes.PORTAL,
                    pos.getX() + 0.5 + x,
                    pos.getY() + 0.5 + this.random.nextDouble() * 3,
                    pos.getZ() + 0.5 + z,
                    1, -x * 0.05, 0.05, -z * 0.05, 0.0);
        }
        // 中心处少量电弧闪烁，暗示"能量汇聚"。
        sv.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                3, 0.5, 0.5, 0.5, 0.05);
    }

    /** 蓄力最后 2 秒：从爆点垂直向上 200 格画一道光柱。 */
    private void spawnOrbitalBeam() {
        if (!(this.level() instanceof ServerLevel sv)) return;
        BlockPos pos = this.blockPosition();
        double x = pos.getX() + 0.5;
        double z = pos.getZ() + 0.5;
        // The loop steps down in 4s from 200 above to 4 above the block, which gives 50 particle
        // bursts per tick.
        int maxY = pos.getY() + 200;

        // 末地烛粒子柱，每 4 格一组
        for (int y = maxY; y > pos.getY(); y -= 4) {
            sv.sendParticles(ParticleTypes.END_ROD, x, y, z, 3, 0.1, 0, 0.1, 0);
        }
        // 脚下魂火。
        sv.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, x, pos.getY() + 1, z,
                10, 1.5, 0, 1.5, 0.02);

        // 每 10 tick 发一次信标选择声，做"充能蜂鸣"的提示感。
        if (tickCounter % 10 == 0) {
            // Since tickCounter only rises while charging, this plays on multiples of 10 inside
            // the final 40 ticks, for example at 70, 80, 90 and 100 for delayTicks = 100.
            this.level().playSound(null, pos, SoundEvents.BEACON_POWER_SELECT,
                    SoundSource.BLOCKS, 2.0F, 0.5F);
        }
    }

    /** 爆炸瞬间：闪光 + 大量爆炸、火焰与烟雾粒子。 */
    private void spawnBlastEffect() {
        if (!(this.level() instanceof ServerLevel sv)) return;
        BlockPos pos = this.blockPosition();
        double x = pos.getX() + 0.5;
        double y = pos.getY() + 0.5;
        double z = pos.getZ() + 0.5;

        // 主爆炸粒子集：1 闪光 + 8 个爆炸粒子 + 80 火焰 + 40 大烟雾。
        sv.sendParticles(ParticleTypes.FLASH, x, y, z, 1, 0, 0, 0, 0);
        sv.sendParticles(ParticleTypes.EXPLOSION_EMITTER, x, y, z, 8, 4, 4, 4, 0);
        sv.sendParticles(ParticleTypes.FLAME, x, y, z, 80, 3, 3, 3, 0.3);
        sv.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 40, 5, 5, 5, 0.1);
    }

    private void playExplosionSounds() {
        BlockPos pos = this.blockPosition();
        // A null player argument makes both sounds play for every nearby player.
        this.level().playSound(null, pos, SoundEvents.GENERIC_EXPLODE.value(),
                SoundSource.BLOCKS, 30.0F, 0.4F);
        this.level().playSound(null, pos, SoundEvents.LIGHTNING_BOLT_THUNDER,
                SoundSource.BLOCKS, 20.0F, 0.6F);
    }

    /**
     * 每清完一层调用一次：在爆点上方一格画一圈营火烟雾，半径 = 刚清完层的 r。
     */
    private void spawnRingParticle(int radius) {
        if (!(this.level() instanceof ServerLevel sv)) return;
        // Layer 0 is the single origin block, so it gets no ring.
        if (radius < 1) return;
        BlockPos center = this.blockPosition();
        // 采样 r*6 个点使环形带平滑：clamp 到 [12, 60] 控制粒子总数。
        int points = Math.max(12, Math.min(radius * 6, 60));
        for (int i = 0; i < points; i++) {
            double angle = Math.PI * 2 / points * i;
            double px = Math.cos(angle) * radius;
            double pz = Math.sin(angle) * radius;
            sv.sendParticles(ParticleTypes.CAMPFIRE_SIGNAL_SMOKE,
                    center.getX() + 0.5 + px, center.getY() + 1, center.getZ() + 0.5 + pz,
                    1, 0, 0.05, 0, 0.01);
        }
    }

    /** 结束时升起一朵蘑菇云：自底向上的烟柱 + 70 格以上的云团。 */
    private void spawnMushroomCloud() {
        if (!(this.level() instanceof ServerLevel sv)) return;
        BlockPos pos = this.blockPosition();
        double x = pos.getX() + 0.5;
        double z = pos.getZ() + 0.5;
        // 蘑菇柄：自爆点到 70 格高，每 3 格一层。
        for (int y = 0; y < 70; y += 3) {
            // The stem is 24 bursts at heights 0, 3, …, 69, with horizontal spread growing from
            // 2.0 to about 7.5. The cap is 16 bursts at 70, 72, …, 100, with spread growing from 6
            // to 24.
            double radius = 2.0 + y * 0.08;
            sv.sendParticles(ParticleTypes.CAMPFIRE_SIGNAL_SMOKE,
                    x, pos.getY() + y, z,
                    6, radius, 0.5, radius, 0.01);
        }
        // 帽顶：70~100 高度上升一片白云。
        for (int y = 70; y <= 100; y += 2) {
            double radius = 6.0 + (y - 70) * 0.6;
            sv.sendParticles(ParticleTypes.CLOUD,
                    x, pos.getY() + y, z,
                    12, radius, 2.0, radius, 0.01);
        }
        // 附加音爆声。
        this.level().playSound(null, pos, SoundEvents.WARDEN_SONIC_BOOM,
                SoundSource.BLOCKS, 10.0F, 0.4F);
    }

    // =====================  效果  =====================

    private void pushNearbyPlayers() {
        for (Player player : this.level().players()) {
            double dx = player.getX() - this.getX();
            double dz = player.getZ() - this.getZ();
            double dist = Math.sqrt(dx * dx + dz * dz);
            // Only horizontal distance counts, so a player directly above or below has dist 0 and
            // is skipped, which also avoids dividing by zero.
            if (dist > 0 && dist < 150) {
                // Strength falls off linearly: 5.0 at the centre, 4.0 at 30 blocks and 0 at 150.
                // The upward 1.0 applies at any distance inside the radius.
                double strength = Math.max(0, 5.0 - dist / 30.0);
                player.push(dx / dist * strength, 1.0, dz / dist * strength);
                // Marks the player so the server sends the changed velocity to that client.
                player.hurtMarked = true;
            }
        }
    }

    private void launchNukeBlock(Level level, BlockPos blockPos, BlockState blockState) {
        FallingBlockEntity falling = FallingBlockEntity.fall(level, blockPos, blockState);
        // The direction runs from the entity's own position to the block centre and is normalised.
        // If the two coincide the zero vector stays, and only the extra upward 0.5 applies.
        double dx = blockPos.getX() + 0.5 - this.getX();
        double dy = blockPos.getY() + 0.5 - this.getY();
        double dz = blockPos.getZ() + 0.5 - this.getZ();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist > 0) {
            dx /= dist;
            dy /= dist;
            dz /= dist;
        }
        // 冲量随 power 线性放大，威力越大方块飞得越远。
        double force = 1.2 + this.power * 0.05;
        // For example, power 20 gives force 2.2, so a block straight above leaves at 2.7 upward.
        falling.setDeltaMovement(dx * force, dy * force + 0.5, dz * force);
        falling.dropItem = false;
        // 在持久化数据中记录核爆威力。
        CompoundTag nbt = new CompoundTag();
        nbt.putInt("NukeBlockPower", this.power);
        // Readers of this value must use the same "NukeBlockData" and "NukeBlockPower" keys in the
        // entity's persistent data.
        falling.getPersistentData().put("NukeBlockData", nbt);
        level.addFreshEntity(falling);
    }

    /**
     * Nothing is synced, since all explosion state is used only on the server.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    // =====================  NBT 持久化（存档重开不丢爆炸状态）  =====================

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        // Missing keys read as 0 or false, so a bare tag yields power 0 and delay 0.
        this.power = tag.getInt(TAG_POWER);
        this.delayTicks = tag.getInt(TAG_DELAY);
        this.tickCounter = tag.getInt(TAG_TICK);
        this.isExploding = tag.getBoolean(TAG_EXPLODING);
        this.launchedBlocks = tag.getInt(TAG_LAUNCHED);
        this.currentLayer = tag.getInt(TAG_LAYER);
        this.queueIndex = 0; // 保存的只是剩余未处理的方块，故索引从 0 开始。
        this.currentLayerQueue.clear();

        // Only int-array elements are listed, and entries not exactly three long are skipped
        // because processBlock reads three offsets.
        ListTag list = tag.getList(TAG_QUEUE, Tag.TAG_INT_ARRAY);
        for (int i = 0; i < list.size(); i++) {
            int[] arr = ((IntArrayTag) list.get(i)).getAsIntArray();
            if (arr.length == 3) {
                currentLayerQueue.add(arr);
            }
        }

        // 若保存时已在破坏阶段但队列为空，立即构建当前层。
        if (isExploding && currentLayerQueue.isEmpty() && currentLayer <= power) {
            // The layer is rebuilt whole and reshuffled; positions already cleared before saving
            // now read as air and return early.
            buildLayer(currentLayer);
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putInt(TAG_POWER, power);
        tag.putInt(TAG_DELAY, delayTicks);
        tag.putInt(TAG_TICK, tickCounter);
        tag.putBoolean(TAG_EXPLODING, isExploding);
        tag.putInt(TAG_LAUNCHED, launchedBlocks);
        tag.putInt(TAG_LAYER, currentLayer);

        // 只保存尚未处理的剩余方块（queueIndex..end），减小存档体积。
        ListTag list = new ListTag();
        // For example, with 26 offsets and queueIndex 10, the 16 offsets from index 10 on are
        // written and become indices 0 to 15 after loading.
        for (int i = queueIndex; i < currentLayerQueue.size(); i++) {
            list.add(new IntArrayTag(currentLayerQueue.get(i)));
        }
        tag.put(TAG_QUEUE, list);
    }
}
