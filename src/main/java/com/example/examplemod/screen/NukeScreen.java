/*
 * Client screen for the nuke menu with one Activate button, which sends an empty
 * ActivateNukePacket to the server and then closes the screen. The server finds the block through
 * its own copy of the menu, so the packet carries no position. The background is a plain dark grey
 * fill over the image area.
 */
package com.example.examplemod.screen;

import com.example.examplemod.menu.NukeMenu;
import com.example.examplemod.network.ActivateNukePacket;
import com.example.examplemod.network.ModNetwork;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.PacketDistributor;

public class NukeScreen extends AbstractContainerScreen<NukeMenu> {

    public NukeScreen(NukeMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void init() {
        super.init();
        addRenderableWidget(Button.builder(Component.literal("Activate"), button -> {
            // The packet is sent before onClose, because closing also closes the container, and
            // the server needs that menu still open when the packet arrives.
            ModNetwork.CHANNEL.send(new ActivateNukePacket(), PacketDistributor.SERVER.noArg());
            onClose();
        }).bounds(leftPos + 38, topPos + 73, 100, 20).build());
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFF404040);
    }
}
