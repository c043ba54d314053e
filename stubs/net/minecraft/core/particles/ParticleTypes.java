// Stand-in for the game.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final String ENCHANT = "enchant";
}
