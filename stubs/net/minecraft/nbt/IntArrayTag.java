// Minecraft stand-in.
package net.minecraft.nbt;
/**
 * Compares arrays by identity, unlike Minecraft's.
 */
public record IntArrayTag(int[] data) implements Tag {
public int[] getAsIntArray() { return data; }
public byte getId() { return TAG_INT_ARRAY; }
}
