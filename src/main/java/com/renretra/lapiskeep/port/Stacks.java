package com.renretra.lapiskeep.port;

import net.minecraft.world.item.ItemStack;

public final class Stacks {

    /** A copy of {@code stack} with the given count. Does not mutate the input. */
    public static ItemStack withCount(ItemStack stack, int count) {
        // The count is not checked; any value is set on the copy.
        ItemStack copy = stack.copy();
        copy.setCount(count);
        return copy;
    }
}
