// Stand-in for the game.
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final Object VANILLA_SET = "vanilla";
}
