// Stand-in for the game.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;

public record ItemEntity(double x, double y, double z, ItemStack item) {
}
