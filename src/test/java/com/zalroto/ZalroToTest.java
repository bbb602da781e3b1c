/*
 * Tests ZalroTo's right-click and capability handlers with a sneaking player and simpledifficulty
 * marked loaded, both set up per test by the instance initializer. Helpers build canteen stacks
 * carrying Doses and CanteenType tags, put stacks in both hands and fire a right-click event, and
 * fetch the fluid handler attached to a bottle. The fired event is kept in a field for later
 * checks. The canteen field holds the last built canteen, so tag reads whatever the handler wrote
 * into that stack.
 */
package com.zalroto;

import static org.junit.Assert.*;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.*;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickItem;
import net.minecraftforge.fluids.*;
import net.minecraftforge.fluids.capability.*;
import net.minecraftforge.fml.client.event.ConfigChangedEvent.OnConfigChangedEvent;
import net.minecraftforge.fml.common.Loader;
import org.junit.*;

public class ZalroToTest {
    static final Item CANTEEN = new Item().setRegistryName("simpledifficulty:canteen");
    static final Item PURIFIED = new Item().setRegistryName("simpledifficulty:purified_water_bottle");
    final EntityPlayer player = new EntityPlayer();
    ItemStack canteen;
    RightClickItem event;
    { Loader.MODS.add("simpledifficulty"); player.sneaking = true; }

    /**
     * The initializer re-adds simpledifficulty for each test, and these static collections would
     * otherwise carry into later tests, such as the exact SYNCED check.
     */
    @After public void tearDown() { Loader.MODS.clear(); ConfigManager.SYNCED.clear(); }

    ItemStack water(int count) { return PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn, count), PotionTypes.field_185230_b); }
    ItemStack glass(int count) { return new ItemStack(Items.field_151069_bo, count); }
    ItemStack canteen(Item item, int doses, int type) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("Doses", doses);
        tag.func_74768_a("CanteenType", type);
        (canteen = new ItemStack(item)).func_77982_d(tag);
        return canteen;
    }
    int tag(String key) { return canteen.func_77978_p().func_74762_e(key); }

    /**
     * Returns whether the handler canceled the event, which the tests take to mean it acted.
     */
    boolean click(ItemStack main, ItemStack off, EnumHand hand) {
        player.func_184611_a(EnumHand.MAIN_HAND, main);
        player.func_184611_a(EnumHand.OFF_HAND, off);
        ZalroTo.onRightClick(event = new RightClickItem(player, hand));
        return event.isCanceled();
    }
    boolean click(int doses, int type, ItemStack off) { return click(canteen(CANTEEN, doses, type), off, EnumHand.MAIN_HAND); }

    IFluidHandlerItem handler(ItemStack bottle) {
        AttachCapabilitiesEvent<ItemStack> attach = new AttachCapabilitiesEvent<>(bottle);
        ZalroTo.attachItemCapabilities(attach);
        return attach.getCapabilities().values().iterator().next().getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null);
    }
    FluidStack fluid(String name, int amount) { return new FluidStack(new Fluid(name), amount); }

    @Test public void pourFillsBottleFromCanteen() {
        // Two doses and one empty bottle: the click pours, leaving 1 dose and a potion in the off
        // hand.
        assertTrue(click(2, 0, glass(1)));
        assertEquals(EnumActionResult.SUCCESS, event.getCancellationResult());
        assertEquals(1, tag("Doses"));
        assertEquals("1 minecraft:potion", player.func_184592_cb().toString());
    }

    @Test public void fillEmptiesBottleIntoCanteen() {
        // The canteen sits in the off hand while the main hand is clicked; 1 dose becomes 2 and
        // the potion turns into a glass bottle.
        assertTrue(click(water(1), canteen(CANTEEN, 1, 0), EnumHand.MAIN_HAND));
        assertEquals(2, tag("Doses"));
        assertEquals("1 minecraft:glass_bottle", player.func_184614_ca().toString());
    }

    @Test public void glassBottleHandlerTakesWater() {
        IFluidHandlerItem handler = handler(glass(1));
        assertEquals(250, handler.fill(fluid("water", 250), true));
        assertEquals("1 minecraft:potion", handler.getContainer().toString());
    }

    @Test public void configSyncsOnlyThisMod() {
        ZalroTo.onConfigChanged(new OnConfigChangedEvent("othermod"));
        ZalroTo.onConfigChanged(new OnConfigChangedEvent(ZalroTo.MODID));
        assertEquals("[waterbottled]", ConfigManager.SYNCED.toString());
    }

    @Test public void guardsLeaveEverything() {
        // Each case returns false: an off-hand click, no canteen in either hand, not sneaking, and
        // simpledifficulty not loaded.
        assertFalse(click(canteen(CANTEEN, 2, 0), glass(1), EnumHand.OFF_HAND));
        assertFalse(click(new ItemStack(PURIFIED), water(1), EnumHand.MAIN_HAND));
        player.sneaking = false;
        assertFalse(click(2, 0, glass(1)));
        player.sneaking = true;
        Loader.MODS.clear();
        assertFalse(click(2, 0, glass(1)));
    }

    @Test public void refusals() {
        // A plain canteen at 3 doses refuses water while an iron one at 3 accepts it; type 3 with
        // 1 dose refuses, and an empty canteen will not pour.
        assertFalse(click(3, 0, water(1)));
        assertTrue(click(canteen(new Item().setRegistryName("simpledifficulty:iron_canteen"), 3, 0), water(1), EnumHand.MAIN_HAND));
        assertFalse(click(1, 3, water(1)));
        assertFalse(click(0, 0, glass(1)));
    }

    @Test public void purifiedWater() {
        click(0, 0, new ItemStack(PURIFIED));
        // Reuses the canteen that was just filled from purified water.
        click(canteen, glass(1), EnumHand.MAIN_HAND);
        assertSame(PURIFIED, player.func_184592_cb().func_77973_b());
        assertEquals(0, tag("CanteenType"));
    }

    @Test public void bottleStacksCreativeAndClient() {
        ItemStack bottles = glass(9), waters = water(9);
        for (int step = 0; step < 4; step++) {
            // After its clicks, step 0 fills the inventory to the stub's 36 entries, so step 1's
            // outputs are dropped; step 2 sets field_75098_d and step 3 sets field_72995_K.
            player.field_71075_bZ.field_75098_d = step == 2;
            player.field_70170_p.field_72995_K = step == 3;
            assertTrue(click(3, 0, bottles) && click(0, 0, waters));
            while (step == 0 && player.field_71071_by.func_70441_a(glass(1))) { }
        }
        assertEquals("[1 minecraft:potion, 1 minecraft:glass_bottle]", player.field_71071_by.mainInventory.subList(0, 2).toString());
        assertEquals("[1 minecraft:potion, 1 minecraft:glass_bottle]", player.dropped.toString());
        // Each stack goes from 9 to 7 over four successful steps, and only steps 0 and 1 produced
        // the stored and dropped outputs.
        assertEquals("7 7", bottles.func_190916_E() + " " + waters.func_190916_E());
    }

    @Test public void glassBottleHandlerRules() {
        IFluidHandlerItem handler = handler(glass(1));
        // 249 mB of water and any lava are refused; a simulated purified fill reports 250 but
        // keeps the glass bottle; a two-bottle stack takes nothing; drain gives null.
        assertEquals(0, handler.fill(fluid("water", 249), true));
        assertEquals(0, handler.fill(fluid("lava", 250), true));
        assertEquals(250, handler.fill(fluid("purifiedwater", 250), false));
        assertEquals("1 minecraft:glass_bottle", handler.getContainer().toString());
        assertEquals(250, handler.fill(fluid("purifiedwater", 250), true));
        assertSame(PURIFIED, handler.getContainer().func_77973_b());
        assertEquals(0, handler(glass(2)).fill(fluid("water", 250), true));
        assertNull(handler.drain(250, true));
    }
}
