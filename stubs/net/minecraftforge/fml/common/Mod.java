// Forge 1.12.2 stand-in
package net.minecraftforge.fml.common;

public @interface Mod {
    String modid();
    String name();
    String version();
    String dependencies();
    String acceptedMinecraftVersions();
    @interface EventBusSubscriber { }
}
