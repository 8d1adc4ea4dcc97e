/*
 * A nuke block that owns a NukeBlockEntity, created by newBlockEntity when the block is placed.
 * When a player uses it, useWithoutItem looks that entity up again by position and opens its menu,
 * so the player can arm the block from the screen.
 */
package com.example.examplemod;

import com.example.examplemod.block.entity.NukeBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class NukeBlock extends Block implements EntityBlock {

    public NukeBlock(Properties properties) { super(properties); }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new NukeBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Only a server-side player with a NukeBlockEntity at this spot opens the menu. On the
        // client, or if the entity is missing, nothing opens, yet SUCCESS is still returned, so
        // the click counts as handled either way.
        if (player instanceof ServerPlayer serverPlayer && level.getBlockEntity(pos) instanceof NukeBlockEntity nuke) {
            serverPlayer.openMenu(nuke, pos);
        }
        return InteractionResult.SUCCESS;
    }
}
