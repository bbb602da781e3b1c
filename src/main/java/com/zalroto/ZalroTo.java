/*
 * Lets a player move single doses of water between a simpledifficulty canteen and bottles by
 * right-clicking with one in each hand, and makes the bottle item accept fluid fills. onRightClick
 * reads the canteen's Doses and CanteenType tags and picks the direction from which kind of bottle
 * is held. On success it updates the stacks and cancels the event. getBottleWaterType is the
 * shared classifier: its 0 and 3 codes are stored in CanteenType and turned back into items by
 * createBottleForType. attachItemCapabilities gives every Items.field_151069_bo stack a lazily
 * built RestrictedBottleHandler that turns a 250 unit fill of water or purifiedwater into the
 * matching bottle and never drains.
 */
package com.zalroto;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod(
    modid = ZalroTo.MODID,
    name = ZalroTo.NAME,
    version = ZalroTo.VERSION,
    dependencies = "after:simpledifficulty",
    acceptedMinecraftVersions = "[1.12.2]"
)
@Mod.EventBusSubscriber
public class ZalroTo {
    public static final String MODID = "waterbottled";
    public static final String NAME = "Water, Bottled";
    public static final String VERSION = "1.0.0";

    /**
     * Written by onConfigChanged's sync and read by getMaxDoses on every click, so a changed value
     * applies to the next transfer.
     */
    @Config(modid = MODID)
    public static class ModConfig {
        public static int canteenMaxDoses = 3;
        public static int ironCanteenMaxDoses = 8;
    }

    @SubscribeEvent
    public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        // The event also fires for other mods' config screens, so only this mod id triggers a
        // sync.
        if (MODID.equals(event.getModID())) {
            ConfigManager.sync(MODID, Config.Type.INSTANCE);
        }
    }

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
        // Handled once per click: the off-hand event is ignored because the code below already
        // inspects both hands itself.
        if (event.getHand() != EnumHand.MAIN_HAND) return;
        // isCanteen only matches simpledifficulty items, so without that mod there is nothing to
        // do.
        if (!Loader.isModLoaded("simpledifficulty")) return;

        EntityPlayer player = event.getEntityPlayer();
        if (!player.func_70093_af()) return;

        ItemStack main = player.func_184614_ca();
        ItemStack off = player.func_184592_cb();

        ItemStack canteen;
        ItemStack bottle;
        EnumHand bottleHand;

        // Either hand may hold the canteen; bottleHand records where the bottle is so a
        // single-item bottle stack can be replaced in place. Two canteens or two bottles fall
        // through to return.
        if (isCanteen(main) && isAnyBottle(off)) {
            canteen = main;
            bottle = off;
            bottleHand = EnumHand.OFF_HAND;
        } else if (isAnyBottle(main) && isCanteen(off)) {
            canteen = off;
            bottle = main;
            bottleHand = EnumHand.MAIN_HAND;
        } else {
            return;
        }

        NBTTagCompound tag = canteen.func_77978_p();
        // A canteen without a tag is given a new compound so the reads and writes below act on a
        // tag attached to the stack.
        if (tag == null) {
            tag = new NBTTagCompound();
            canteen.func_77982_d(tag);
        }
        int currentDoses = tag.func_74762_e("Doses");
        int canteenType = tag.func_74762_e("CanteenType");
        // Clamped to at least 1 so a config value of 0 or less cannot cause a division by zero in
        // the pitch formula, and a canteen still holds one dose.
        int maxDoses = Math.max(1, getMaxDoses(canteen));

        if (isEmptyBottle(bottle)) {
            // An empty canteen has nothing to pour into the bottle.
            if (currentDoses <= 0) return;

            int nextDoses = currentDoses - 1;
            // Only when field_72995_K is false are the tag, stacks and sound changed; the swing
            // and cancellation below run either way.
            if (!player.field_70170_p.field_72995_K) {
                tag.func_74768_a("Doses", nextDoses);
                // Resetting the type at zero lets the emptied canteen accept either water kind
                // next time.
                if (nextDoses == 0) tag.func_74768_a("CanteenType", 0);

                ItemStack filledBottle = createBottleForType(canteenType);
                // When field_75098_d is true the held bottle stacks are left as they are, though
                // the canteen still loses the dose.
                if (!player.field_71075_bZ.field_75098_d) {
                    // A lone bottle is swapped for the result in the same hand; from a larger
                    // stack one is removed and the result goes to the inventory, or to
                    // func_71019_a when func_70441_a returns false.
                    if (bottle.func_190916_E() == 1) {
                        player.func_184611_a(bottleHand, filledBottle);
                    } else {
                        bottle.func_190918_g(1);
                        if (!player.field_71071_by.func_70441_a(filledBottle)) {
                            player.func_71019_a(filledBottle, false);
                        }
                    }
                }

                // Pitch rises with fill level from 0.55 to 1.40; for example a 3-dose canteen
                // drained from 3 to 2 gives 0.55 + 0.85 * 2/3, about 1.117.
                float pitch = 0.55F + 0.85F * ((float) nextDoses / maxDoses);
                player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187615_H, SoundCategory.PLAYERS, 1.0F, pitch);
            }

            // Cancelling with SUCCESS stops the held item's own use from also running for this
            // click.
            player.func_184609_a(event.getHand());
            event.setCancellationResult(EnumActionResult.SUCCESS);
            event.setCanceled(true);

        } else if (isWaterBottle(bottle)) {
            int waterType = getBottleWaterType(bottle);
            if (waterType == -1) return;
            // A full canteen refuses more.
            if (currentDoses >= maxDoses) return;
            // Kinds may not mix: a non-empty canteen only takes the kind recorded in CanteenType,
            // so 2 doses of type 0 reject a type 3 bottle.
            if (currentDoses > 0 && canteenType != waterType) return;

            int nextDoses = currentDoses + 1;
            if (!player.field_70170_p.field_72995_K) {
                tag.func_74768_a("Doses", nextDoses);
                // Written every time, which sets the kind on the first dose and rewrites the same
                // value later.
                tag.func_74768_a("CanteenType", waterType);

                if (!player.field_71075_bZ.field_75098_d) {
                    // Each poured bottle comes back as an Items.field_151069_bo stack, placed the
                    // same way as in the draining branch.
                    ItemStack emptyBottle = new ItemStack(Items.field_151069_bo);
                    if (bottle.func_190916_E() == 1) {
                        player.func_184611_a(bottleHand, emptyBottle);
                    } else {
                        bottle.func_190918_g(1);
                        if (!player.field_71071_by.func_70441_a(emptyBottle)) {
                            player.func_71019_a(emptyBottle, false);
                        }
                    }
                }

                // Same formula after filling: an 8-dose iron canteen going from 0 to 1 gives 0.55
                // + 0.85 / 8, about 0.656.
                float pitch = 0.55F + 0.85F * ((float) nextDoses / maxDoses);
                player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187615_H, SoundCategory.PLAYERS, 1.0F, pitch);
            }

            player.func_184609_a(event.getHand());
            event.setCancellationResult(EnumActionResult.SUCCESS);
            event.setCanceled(true);
        }
    }

    private static boolean isCanteen(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        ResourceLocation reg = stack.func_77973_b().getRegistryName();
        // Matches any simpledifficulty item whose path contains canteen, so iron_canteen counts as
        // well.
        return reg != null && reg.func_110624_b().equals("simpledifficulty") && reg.func_110623_a().contains("canteen");
    }

    private static boolean isAnyBottle(ItemStack stack) {
        return isEmptyBottle(stack) || isWaterBottle(stack);
    }

    private static boolean isEmptyBottle(ItemStack stack) {
        return !stack.func_190926_b() && stack.func_77973_b() == Items.field_151069_bo;
    }

    private static boolean isWaterBottle(ItemStack stack) {
        return getBottleWaterType(stack) != -1;
    }

    // 0 = plain water bottle, 3 = purified water bottle, -1 = neither
    private static int getBottleWaterType(ItemStack stack) {
        if (stack.func_190926_b()) return -1;
        if (stack.func_77973_b() == Items.field_151068_bn) {
            // Only an Items.field_151068_bn stack carrying PotionTypes.field_185230_b counts as
            // type 0; other potion types fall through to -1.
            if (net.minecraft.potion.PotionUtils.func_185191_c(stack) == net.minecraft.init.PotionTypes.field_185230_b) return 0;
        } else {
            ResourceLocation reg = stack.func_77973_b().getRegistryName();
            if (reg != null && reg.func_110624_b().equals("simpledifficulty") && reg.func_110623_a().equals("purified_water_bottle")) return 3;
        }
        return -1;
    }

    private static ItemStack createBottleForType(int canteenType) {
        // If the purified bottle item is not registered, type 3 falls back to a type 0 bottle
        // instead of returning nothing.
        if (canteenType == 3) {
            Item sdBottle = Item.func_111206_d("simpledifficulty:purified_water_bottle");
            if (sdBottle != null) return new ItemStack(sdBottle);
        }
        return net.minecraft.potion.PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), net.minecraft.init.PotionTypes.field_185230_b);
    }

    private static int getMaxDoses(ItemStack stack) {
        ResourceLocation reg = stack.func_77973_b().getRegistryName();
        // Only the path is checked, not the namespace; any other name uses the base limit.
        if (reg != null && reg.func_110623_a().equals("iron_canteen")) return ModConfig.ironCanteenMaxDoses;
        return ModConfig.canteenMaxDoses;
    }

    @SubscribeEvent
    public static void attachItemCapabilities(AttachCapabilitiesEvent<ItemStack> event) {
        // Every stack of this item gets a provider; the handler itself is built only when first
        // requested.
        if (event.getObject().func_77973_b() == Items.field_151069_bo) {
            event.addCapability(new ResourceLocation(MODID, "water_bottle_handler"), new BottleCapabilityProvider(event.getObject()));
        }
    }

    private static class BottleCapabilityProvider implements net.minecraftforge.common.capabilities.ICapabilityProvider {
        private final ItemStack stack;
        /**
         * Built on the first getCapability call and reused afterwards, so all later fills act on
         * one container field.
         */
        private RestrictedBottleHandler handler;
        public BottleCapabilityProvider(ItemStack stack) { this.stack = stack; }
        @Override public boolean hasCapability(@Nonnull net.minecraftforge.common.capabilities.Capability<?> capability, @Nullable net.minecraft.util.EnumFacing facing) { return capability == net.minecraftforge.fluids.capability.CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY; }
        @Nullable @Override public <T> T getCapability(@Nonnull net.minecraftforge.common.capabilities.Capability<T> capability, @Nullable net.minecraft.util.EnumFacing facing) {
            if (capability == net.minecraftforge.fluids.capability.CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY) {
                if (handler == null) handler = new RestrictedBottleHandler(stack);
                return net.minecraftforge.fluids.capability.CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY.cast(handler);
            }
            return null;
        }
    }

    public static class RestrictedBottleHandler implements net.minecraftforge.fluids.capability.IFluidHandlerItem {
        @Nonnull protected ItemStack container;
        public RestrictedBottleHandler(@Nonnull ItemStack container) { this.container = container; }
        @Nonnull @Override public ItemStack getContainer() { return container; }
        /**
         * Reports one empty tank of 250 that can fill but not drain, matching fill and the null
         * drains below.
         */
        @Override public net.minecraftforge.fluids.capability.IFluidTankProperties[] getTankProperties() { return new net.minecraftforge.fluids.capability.IFluidTankProperties[]{ new net.minecraftforge.fluids.capability.FluidTankProperties(null, 250, true, false) }; }
        @Override public int fill(net.minecraftforge.fluids.FluidStack resource, boolean doFill) {
            // Only a single-item stack can take fluid, and only a full 250 unit portion; a larger
            // offer is accepted but only 250 is reported as used.
            if (container.func_190916_E() == 1 && resource != null && resource.amount >= 250) {
                String fluidName = resource.getFluid().getName();
                ItemStack filledResult = ItemStack.field_190927_a;
                if ("purifiedwater".equals(fluidName)) {
                    Item sdBottle = Item.func_111206_d("simpledifficulty:purified_water_bottle");
                    if (sdBottle != null) filledResult = new ItemStack(sdBottle);
                } else if ("water".equals(fluidName)) {
                    filledResult = net.minecraft.potion.PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), net.minecraft.init.PotionTypes.field_185230_b);
                }
                if (!filledResult.func_190926_b()) {
                    // With doFill false the fill is only simulated: 250 is still returned but
                    // container is kept, so callers can test before committing.
                    if (doFill) container = filledResult;
                    return 250;
                }
            }
            return 0;
        }
        /**
         * Nothing can be drained, whichever overload is called.
         */
        @Nullable @Override public net.minecraftforge.fluids.FluidStack drain(net.minecraftforge.fluids.FluidStack resource, boolean doDrain) { return null; }
        @Nullable @Override public net.minecraftforge.fluids.FluidStack drain(int maxDrain, boolean doDrain) { return null; }
    }
}
