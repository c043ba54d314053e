// Stand-in for the game.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final String AMETHYST_BLOCK_RESONATE = "amethyst_block.resonate";
}
