// Minecraft 1.12.2 stand-in
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

public class Item {
    private static final Map<String, Item> REGISTRY = new HashMap<>();
    private ResourceLocation registryName;
    /**
     * Also registers the item for name lookup, which the real method does not.
     */
    public Item setRegistryName(String name) { registryName = new ResourceLocation(name.split(":")[0], name.split(":")[1]); REGISTRY.put(name, this); return this; }
    public ResourceLocation getRegistryName() { return registryName; }
    public static Item func_111206_d(String name) { return REGISTRY.get(name); }
}
