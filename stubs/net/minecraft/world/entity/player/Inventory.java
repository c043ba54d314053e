// Stand-in for the game.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int SLOT_OFFHAND = 36;
    private final ItemStack[] items = Container.emptySlots(SLOT_OFFHAND + 1);

    @Override
    public ItemStack[] slots() { return items; }
    public int getSelectedSlot() { return 0; }

    public boolean add(ItemStack stack) {
        for (int i = 0; i < SLOT_OFFHAND && !stack.isEmpty(); i++) {
            if (!items[i].is(stack.getItem())) continue;
            int n = Math.min(stack.getCount(), 64 - items[i].getCount());
            items[i].grow(n);
            stack.shrink(n);
        }
        for (int i = 0; i < SLOT_OFFHAND && !stack.isEmpty(); i++)
            if (items[i].isEmpty()) items[i] = stack.split(64);
        return stack.isEmpty();
    }
}
