// Minecraft 1.12.2 stand-in
package net.minecraft.potion;

import net.minecraft.init.PotionTypes;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class PotionUtils {
    public static ItemStack func_185188_a(ItemStack stack, PotionType type) {
        if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74768_a("Potion", type == PotionTypes.field_185230_b ? 1 : 0);
        return stack;
    }

    /**
     * Gives null for non-water, where the real method returns the empty type.
     */
    public static PotionType func_185191_c(ItemStack stack) { return stack.func_77978_p() != null && stack.func_77978_p().func_74762_e("Potion") == 1 ? PotionTypes.field_185230_b : null; }
}
