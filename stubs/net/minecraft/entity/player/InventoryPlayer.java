// Minecraft 1.12.2 stand-in
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public final List<ItemStack> mainInventory = new ArrayList<>();
    /**
     * Never merges into matching stacks, unlike the real method.
     */
    public boolean func_70441_a(ItemStack stack) { return mainInventory.size() < 36 && mainInventory.add(stack); }
}
