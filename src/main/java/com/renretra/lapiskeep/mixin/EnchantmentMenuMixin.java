package com.renretra.lapiskeep.mixin;

import com.renretra.lapiskeep.Lapiskeep;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Moves lapis between the table's keep and the menu's lapis slot, index 1 in enchantSlots.
 */
@Mixin(EnchantmentMenu.class)
public abstract class EnchantmentMenuMixin {
    @Shadow @Final private Container enchantSlots;
    @Shadow @Final private ContainerLevelAccess access;

    /**
     * Fills the lapis slot on open: from the table's keep, topped up from
     * adjacent containers first, or from the player's inventory when the keep
     * is empty.
     */
    @Inject(method = "<init>(ILnet/minecraft/world/entity/player/Inventory;Lnet/minecraft/world/inventory/ContainerLevelAccess;)V",
            at = @At("TAIL"))
    private void lapiskeep$takeOut(int id, Inventory pocket, ContainerLevelAccess access, CallbackInfo ci) {
        // execute runs only when the menu has a real level and position, which a client-side menu
        // lacks.
        access.execute((level, pos) -> {
            // Top up the keep first so the supplied lapis reaches the slot on this open.
            Lapiskeep.supply(level, pos);
            // The keep is emptied into the slot; closing the menu stores it again.
            int kept = Lapiskeep.take(level.getBlockEntity(pos));
            if (kept > 0)
                enchantSlots.setItem(1, new ItemStack(Items.LAPIS_LAZULI, kept));
            else
                enchantSlots.setItem(1, Lapiskeep.fromPocket(pocket));
        });
    }

    /**
     * On close, moves the slot's lapis into the table's keep; whatever does not
     * fit stays in the slot.
     */
    @Inject(method = "removed", at = @At("HEAD"))
    private void lapiskeep$putAway(Player player, CallbackInfo ci) {
        access.execute((level, pos) -> {
            ItemStack lapis = enchantSlots.getItem(1);
            // An empty slot or any other item is left alone.
            if (!lapis.is(Items.LAPIS_LAZULI)) return;
            int left = Lapiskeep.keep(level.getBlockEntity(pos), lapis.getCount());
            // The leftover stays in the slot, so the normal close returns it to the player.
            enchantSlots.setItem(1, left > 0 ? lapis.copyWithCount(left) : ItemStack.EMPTY);
        });
    }
}
