/*
 * Container menu with no slots that only carries the position of the nuke block it was opened for,
 * so the activate handler can tell where to spawn the explosion. The server builds it straight
 * from a BlockPos, while the client builds it from openMenu's extra data, which must begin with
 * that position.
 */
package com.example.examplemod.menu;

import com.example.examplemod.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class NukeMenu extends AbstractContainerMenu {

    private final BlockPos pos;

    public NukeMenu(int containerId, Inventory inventory, FriendlyByteBuf extraData) {
        this(containerId, inventory, extraData.readBlockPos());
    }

    public NukeMenu(int containerId, Inventory inventory, BlockPos pos) {
        super(ModMenus.NUKE_MENU.get(), containerId);
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }
}
