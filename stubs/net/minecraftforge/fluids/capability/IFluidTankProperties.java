// Forge 1.12.2 stand-in
package net.minecraftforge.fluids.capability;

/**
 * Declares nothing, unlike the real interface's getters.
 */
public interface IFluidTankProperties { }
