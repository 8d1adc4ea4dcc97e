// Minecraft stand-in.
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public abstract class AbstractContainerMenu {
private final MenuType<?> menuType;
/**
 * Drops containerId, which Minecraft keeps as the menu's id.
 */
protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }
public MenuType<?> getType() { return menuType; }
public abstract ItemStack quickMoveStack(Player player, int index);
public abstract boolean stillValid(Player player);
}
