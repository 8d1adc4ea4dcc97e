/*
 * Block entity at each nuke block that acts as that block's MenuProvider. NukeBlock passes it to
 * openMenu, which takes the title from getDisplayName and builds the menu through createMenu. The
 * menu keeps only this block's position, which the server later reads to place the explosion.
 */
package com.example.examplemod.block.entity;

import com.example.examplemod.menu.NukeMenu;
import com.example.examplemod.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class NukeBlockEntity extends BlockEntity implements MenuProvider {

    public NukeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.NUKE_BE.get(), pos, state);
    }

    @Override
    public Component getDisplayName() {
        return Component.literal("Nuke");
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        return new NukeMenu(containerId, inventory, getBlockPos());
    }
}
