// Minecraft 1.12.2 stand-in
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151069_bo = new Item().setRegistryName("minecraft:glass_bottle");
    public static final Item field_151068_bn = new Item().setRegistryName("minecraft:potion");
}
