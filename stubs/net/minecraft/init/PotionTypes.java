// Minecraft 1.12.2 stand-in
package net.minecraft.init;

import net.minecraft.potion.PotionType;

public class PotionTypes {
    public static final PotionType field_185230_b = new PotionType();
}
