// Forge 1.12.2 stand-in
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public class FluidTankProperties implements IFluidTankProperties {
    /**
     * Ignores every argument; the real class stores them for its getters.
     */
    public FluidTankProperties(FluidStack contents, int capacity, boolean canFill, boolean canDrain) { }
}
