/*
 * Declares the nuke menu type in a deferred register. IForgeMenuType.create builds NukeMenu
 * through a factory that also receives a FriendlyByteBuf with extra data sent when the menu opens.
 */
package com.example.examplemod.registry;

import com.example.examplemod.menu.NukeMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {

// سجل القوائم (Forge Registry)
public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "nukemod");

// تسجيل قائمة النووي
public static final RegistryObject<MenuType<NukeMenu>> NUKE_MENU = MENUS.register("nuke_menu", () ->
IForgeMenuType.create(NukeMenu::new)
);
}
