// Stand-in for the game.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class EnchantmentMenu extends AbstractContainerMenu {
    private final Container enchantSlots;
    private final ContainerLevelAccess access;

    public EnchantmentMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(null, containerId);
        ItemStack[] slots = Container.emptySlots(2);
        this.enchantSlots = () -> slots;
        this.access = access;
    }

    public ItemStack getSlotItem(int slot) { return enchantSlots.getItem(slot); }
    public void setItem(int slot, int stateId, ItemStack stack) { enchantSlots.setItem(slot, stack); }

    public void removed(Player player) {
        access.execute((level, pos) -> {
            for (int i = 0; i < enchantSlots.getContainerSize(); i++) {
                ItemStack stack = enchantSlots.removeItem(i, 64);
                player.getInventory().add(stack);
                if (!stack.isEmpty()) Containers.dropItemStack(level, player.getX(), player.getY(), player.getZ(), stack);
            }
        });
    }
}
