// Minecraft stand-in.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
public class MenuScreens {
private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
public static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory) { SCREENS.put(type, factory); }
@SuppressWarnings("unchecked")
public static <T extends AbstractContainerMenu> void create(MenuType<T> type, Minecraft minecraft, int id, Component title, FriendlyByteBuf data) {
Inventory inventory = minecraft.player.getInventory();
// An unregistered type throws here, where Minecraft logs a warning and opens nothing.
minecraft.setScreen(((ScreenConstructor<T, Screen>) SCREENS.get(type)).create(type.create(id, inventory, data), inventory, title));
}
public interface ScreenConstructor<T, U> { U create(T menu, Inventory inventory, Component title); }
}
