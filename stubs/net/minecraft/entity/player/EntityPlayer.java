// Minecraft 1.12.2 stand-in
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityPlayer {
    public final World field_70170_p = new World();
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public double field_70165_t, field_70163_u, field_70161_v;
    public boolean sneaking;
    public final List<ItemStack> dropped = new ArrayList<>();
    private final ItemStack[] hands = { ItemStack.field_190927_a, ItemStack.field_190927_a };
    public boolean func_70093_af() { return sneaking; }
    public ItemStack func_184614_ca() { return hands[0]; }
    public ItemStack func_184592_cb() { return hands[1]; }
    public void func_184611_a(EnumHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    /**
     * Only records the stack in dropped; the real method spawns an item entity in the world.
     */
    public void func_71019_a(ItemStack stack, boolean traceItem) { dropped.add(stack); }
    public void func_184609_a(EnumHand hand) { }
}
