// Stand-in for the game.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack[] slots();

    default int getContainerSize() { return slots().length; }
    default ItemStack getItem(int slot) { return slots()[slot]; }
    default void setItem(int slot, ItemStack stack) { slots()[slot] = stack; }
    default ItemStack removeItem(int slot, int count) { return slots()[slot].split(count); }
    default void setChanged() {}

    static ItemStack[] emptySlots(int size) {
        ItemStack[] slots = new ItemStack[size];
        Arrays.fill(slots, ItemStack.EMPTY);
        return slots;
    }
}
