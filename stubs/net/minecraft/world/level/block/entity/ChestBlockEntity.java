// Stand-in for the game.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class ChestBlockEntity extends BlockEntity implements Container {
    private final ItemStack[] items = Container.emptySlots(27);

    public ChestBlockEntity(BlockPos pos) { super(pos); }

    @Override
    public ItemStack[] slots() { return items; }
}
