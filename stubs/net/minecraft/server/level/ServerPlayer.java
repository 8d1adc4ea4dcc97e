// Minecraft stand-in.
package net.minecraft.server.level;
import io.netty.buffer.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
public class ServerPlayer extends Player {
public ServerPlayer(ServerLevel level) { super(level); }
public void openMenu(MenuProvider provider, BlockPos pos) {
// Always uses window id 1; Minecraft cycles ids per player.
containerMenu = provider.createMenu(1, getInventory(), this);
FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
data.writeBlockPos(pos);
Minecraft.getInstance().player = this;
MenuScreens.create(containerMenu.getType(), Minecraft.getInstance(), 1, provider.getDisplayName(), data);
}
}
