// Minecraft stand-in.
package net.minecraft.client.gui.components;
import net.minecraft.network.chat.*;
public record Button(OnPress handler) {
public static Builder builder(Component message, OnPress onPress) { return new Builder(onPress); }
public void onPress() { handler.onPress(this); }
public interface OnPress { void onPress(Button button); }
public record Builder(OnPress onPress) {
/**
 * Ignores the bounds, which Minecraft's builder keeps.
 */
public Builder bounds(int x, int y, int width, int height) { return this; }
public Button build() { return new Button(onPress); }
}
}
