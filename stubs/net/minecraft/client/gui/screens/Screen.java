// Minecraft stand-in.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.network.chat.*;
public abstract class Screen {
private final List<Object> children = new ArrayList<>();
protected Screen(Component title) {}
/**
 * Ignores the width and height, which Minecraft stores.
 */
public final void init(Minecraft minecraft, int width, int height) { init(); }
protected void init() {}
protected <T> T addRenderableWidget(T widget) { children.add(widget); return widget; }
public List<?> children() { return children; }
public void onClose() { Minecraft.getInstance().setScreen(null); }
}
