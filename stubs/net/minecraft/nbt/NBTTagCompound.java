// Minecraft 1.12.2 stand-in
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    /**
     * Holds integers only, unlike the real compound.
     */
    private final Map<String, Integer> integers = new HashMap<>();
    public int func_74762_e(String key) { return integers.getOrDefault(key, 0); }
    public void func_74768_a(String key, int value) { integers.put(key, value); }
    @Override public String toString() { return integers.toString(); }
}
