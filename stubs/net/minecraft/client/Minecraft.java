// Minecraft stand-in.
package net.minecraft.client;
import net.minecraft.client.gui.screens.*;
import net.minecraft.world.entity.player.*;
public class Minecraft {
private static final Minecraft INSTANCE = new Minecraft();
public Player player;
public Screen screen;
public static Minecraft getInstance() { return INSTANCE; }
/**
 * Always 320x240 here, unlike Minecraft's scaled window size.
 */
public void setScreen(Screen screen) { if ((this.screen = screen) != null) screen.init(this, 320, 240); }
}
