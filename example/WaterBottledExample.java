/*
 * Drives ZalroTo's handlers by hand with one sneaking player and a simpledifficulty canteen in the
 * main hand: it sends a config-changed event and prints the dose limits, fires main-hand right
 * clicks while swapping the off-hand stack, then fills a fresh glass bottle per fluid through its
 * attached fluid handler. Each click starts from the hands the previous click left, so the order
 * of the steps matters.
 */
import com.zalroto.ZalroTo;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.EnumHand;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickItem;
import net.minecraftforge.fluids.*;
import net.minecraftforge.fluids.capability.*;
import net.minecraftforge.fml.client.event.ConfigChangedEvent.OnConfigChangedEvent;
import net.minecraftforge.fml.common.Loader;

public class WaterBottledExample {
    /**
     * Shared by main and rightClick, so hand contents carry from one click to the next.
     */
    static final EntityPlayer player = new EntityPlayer();

    public static void main(String[] args) {
        // The tests show clicks are ignored when simpledifficulty is absent from this set.
        Loader.MODS.add("simpledifficulty");
        Item canteen = new Item().setRegistryName("simpledifficulty:canteen");
        Item purified = new Item().setRegistryName("simpledifficulty:purified_water_bottle");

        ZalroTo.onConfigChanged(new OnConfigChangedEvent(ZalroTo.MODID));
        System.out.println("synced " + ConfigManager.SYNCED + ", canteenMaxDoses " + ZalroTo.ModConfig.canteenMaxDoses + ", ironCanteenMaxDoses " + ZalroTo.ModConfig.ironCanteenMaxDoses);

        player.sneaking = true;
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(canteen));
        rightClick(PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn, 2), PotionTypes.field_185230_b));
        // The off hand now holds whatever the previous click left there.
        rightClick(player.func_184592_cb());
        rightClick(new ItemStack(purified));
        rightClick(new ItemStack(Items.field_151069_bo, 4));
        // Repeats until the handler leaves a click uncanceled.
        while (rightClick(player.func_184592_cb())) { }

        for (String fluid : new String[] { "purifiedwater", "water" }) {
            AttachCapabilitiesEvent<ItemStack> event = new AttachCapabilitiesEvent<>(new ItemStack(Items.field_151069_bo));
            ZalroTo.attachItemCapabilities(event);
            // Uses the first provider attached, with a null side.
            IFluidHandlerItem handler = event.getCapabilities().values().iterator().next().getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null);
            System.out.println("1000 mB of " + fluid + ": took " + handler.fill(new FluidStack(new Fluid(fluid), 1000), true) + ", now " + handler.getContainer());
        }
    }

    static boolean rightClick(ItemStack offHand) {
        player.func_184611_a(EnumHand.OFF_HAND, offHand);
        RightClickItem event = new RightClickItem(player, EnumHand.MAIN_HAND);
        ZalroTo.onRightClick(event);
        System.out.println(event.getCancellationResult() + ": canteen " + player.func_184614_ca().func_77978_p() + ", off hand " + player.func_184592_cb() + ", inventory " + player.field_71071_by.mainInventory);
        return event.isCanceled();
    }
}
