// Forge 1.12.2 stand-in
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;

public class PlayerInteractEvent {
    public static class RightClickItem {
        private final EntityPlayer player;
        private final EnumHand hand;
        private EnumActionResult cancellationResult = EnumActionResult.PASS;
        private boolean canceled;
        public RightClickItem(EntityPlayer player, EnumHand hand) { this.player = player; this.hand = hand; }
        public EntityPlayer getEntityPlayer() { return player; }
        public EnumHand getHand() { return hand; }
        public void setCancellationResult(EnumActionResult result) { cancellationResult = result; }
        public EnumActionResult getCancellationResult() { return cancellationResult; }
        public void setCanceled(boolean cancel) { canceled = cancel; }
        public boolean isCanceled() { return canceled; }
    }
}
