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
    RightClickItem event;
    { Loader.MODS.add("simpledifficulty"); player.sneaking = true; }

    @After public void tearDown() { Loader.MODS.clear(); ConfigManager.SYNCED.clear(); }

    ItemStack water() { return PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), PotionTypes.field_185230_b); }
    ItemStack glass(int count) { return new ItemStack(Items.field_151069_bo, count); }
    ItemStack canteen(int doses, int type) {
        ItemStack canteen = new ItemStack(CANTEEN);
        canteen.func_77982_d(new NBTTagCompound());
        canteen.func_77978_p().func_74768_a("Doses", doses);
        canteen.func_77978_p().func_74768_a("CanteenType", type);
        return canteen;
    }

    boolean click(ItemStack main, ItemStack off, EnumHand hand) {
        player.func_184611_a(EnumHand.MAIN_HAND, main);
        player.func_184611_a(EnumHand.OFF_HAND, off);
        ZalroTo.onRightClick(event = new RightClickItem(player, hand));
        return event.isCanceled();
    }
    boolean click(ItemStack main, ItemStack off) { return click(main, off, EnumHand.MAIN_HAND); }

    IFluidHandlerItem handler(int bottles) {
        AttachCapabilitiesEvent<ItemStack> attach = new AttachCapabilitiesEvent<>(glass(bottles));
        ZalroTo.attachItemCapabilities(attach);
        return attach.getCapabilities().values().iterator().next().getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null);
    }
    FluidStack fluid(String name, int amount) { return new FluidStack(new Fluid(name), amount); }

    @Test public void pourFillsBottleFromCanteen() {
        ItemStack canteen = canteen(2, 0);
        assertTrue(click(canteen, glass(1)));
        assertEquals(EnumActionResult.SUCCESS, event.getCancellationResult());
        assertEquals(1, canteen.func_77978_p().func_74762_e("Doses"));
        assertEquals("1 minecraft:potion", player.func_184592_cb().toString());
    }

    @Test public void fillEmptiesBottleIntoCanteen() {
        ItemStack canteen = canteen(1, 0);
        assertTrue(click(water(), canteen));
        assertEquals(2, canteen.func_77978_p().func_74762_e("Doses"));
        assertEquals("1 minecraft:glass_bottle", player.func_184614_ca().toString());
    }

    @Test public void glassBottleHandlerTakesWater() {
        IFluidHandlerItem handler = handler(1);
        assertEquals(250, handler.fill(fluid("water", 250), true));
        assertEquals("1 minecraft:potion", handler.getContainer().toString());
    }

    @Test public void configSyncsOnlyThisMod() {
        ZalroTo.onConfigChanged(new OnConfigChangedEvent("othermod"));
        ZalroTo.onConfigChanged(new OnConfigChangedEvent(ZalroTo.MODID));
        assertEquals("[waterbottled]", ConfigManager.SYNCED.toString());
    }

    @Test public void guardsLeaveEverything() {
        ItemStack canteen = canteen(2, 0);
        assertFalse(click(canteen, glass(1), EnumHand.OFF_HAND));
        assertFalse(click(water(), glass(1)));
        player.sneaking = false;
        assertFalse(click(canteen, glass(1)));
        player.sneaking = true;
        Loader.MODS.clear();
        assertFalse(click(canteen, glass(1)));
    }

    @Test public void refusals() {
        assertFalse(click(canteen(3, 0), water()));
        ItemStack iron = new ItemStack(new Item().setRegistryName("simpledifficulty:iron_canteen"));
        iron.func_77982_d(canteen(3, 0).func_77978_p());
        assertTrue(click(iron, water()));
        assertFalse(click(canteen(1, 3), water()));
        assertFalse(click(canteen(0, 0), glass(1)));
    }

    @Test public void purifiedWater() {
        ItemStack canteen = canteen(0, 0);
        click(canteen, new ItemStack(PURIFIED));
        click(canteen, glass(1));
        assertSame(PURIFIED, player.func_184592_cb().func_77973_b());
        assertEquals(0, canteen.func_77978_p().func_74762_e("CanteenType"));
    }

    @Test public void bottleStacksCreativeAndClient() {
        ItemStack bottles = glass(5);
        click(canteen(3, 0), bottles);
        assertEquals("[1 minecraft:potion]", player.field_71071_by.mainInventory.toString());
        while (player.field_71071_by.func_70441_a(glass(1))) { }
        click(canteen(3, 0), bottles);
        assertEquals("[1 minecraft:potion]", player.dropped.toString());
        player.field_71075_bZ.field_75098_d = true;
        click(canteen(3, 0), bottles);
        player.field_71075_bZ.field_75098_d = false;
        player.field_70170_p.field_72995_K = true;
        assertTrue(click(canteen(3, 0), bottles));
        assertEquals(3, bottles.func_190916_E());
    }

    @Test public void glassBottleHandlerRules() {
        IFluidHandlerItem handler = handler(1);
        assertEquals(0, handler.fill(fluid("water", 249), true));
        assertEquals(250, handler.fill(fluid("purifiedwater", 250), false));
        assertEquals("1 minecraft:glass_bottle", handler.getContainer().toString());
        assertEquals(250, handler.fill(fluid("purifiedwater", 250), true));
        assertSame(PURIFIED, handler.getContainer().func_77973_b());
        assertEquals(0, handler(2).fill(fluid("water", 250), true));
    }
}
