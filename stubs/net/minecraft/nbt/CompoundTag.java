// Minecraft stand-in.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag implements Tag {
private final Map<String, Object> values = new HashMap<>();
public byte getId() { return 10; }
public void put(String key, Tag value) { values.put(key, value); }
public void putInt(String key, int value) { values.put(key, value); }
public void putDouble(String key, double value) { values.put(key, value); }
public void putBoolean(String key, boolean value) { values.put(key, value); }
/**
 * Reads only ints here; Minecraft's getInt also converts other number tags.
 */
public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }
public double getDouble(String key) { return values.get(key) instanceof Double d ? d : 0; }
public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }
public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
public ListTag getList(String key, int type) { return values.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).getId() == type) ? l : new ListTag(); }
}
