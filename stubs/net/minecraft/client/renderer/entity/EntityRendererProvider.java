// Minecraft stand-in.
package net.minecraft.client.renderer.entity;
public interface EntityRendererProvider<T> {
EntityRenderer<T> create(Context context);
/**
 * Carries nothing here, unlike Minecraft's.
 */
class Context {
}
}
