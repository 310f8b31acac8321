// Stand-in for Minecraft's CompoundTag, a map; int arrays kept as lists print readably.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag extends LinkedHashMap<String, Object> implements Tag {
    public void putBoolean(String key, boolean value) { put(key, value); }
    public void putFloat(String key, float value) { put(key, value); }
    public void putString(String key, String value) { put(key, value); }
    /**
     * Keeps a boxed list, unlike Minecraft's int array tag.
     */
    public void putIntArray(String key, int[] value) { put(key, Arrays.stream(value).boxed().toList()); }
    public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }
    public float getFloat(String key) { return get(key) instanceof Float value ? value : 0.0F; }
    public String getString(String key) { return get(key) instanceof String value ? value : ""; }
    public int[] getIntArray(String key) { return get(key) instanceof List<?> list ? list.stream().mapToInt(Integer.class::cast).toArray() : new int[0]; }
    public CompoundTag getCompound(String key) { return get(key) instanceof CompoundTag value ? value : new CompoundTag(); }
    public boolean contains(String key) { return containsKey(key); }
    /**
     * Checks only the compound type; Minecraft checks every type id.
     */
    public boolean contains(String key, int type) { return contains(key) && (type != TAG_COMPOUND || get(key) instanceof CompoundTag); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        forEach((key, value) -> copy.put(key, value instanceof CompoundTag tag ? tag.copy() : value));
        return copy;
    }
}
