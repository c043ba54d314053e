/*
 * Lets items take their creative tab from ItemGroupEvents when the game's own lookup returns none;
 * an item that already has a category keeps it.
 */
package com.renretra.lapiskeep.port.mixin;

import com.renretra.lapiskeep.port.ItemGroupEvents;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public abstract class ItemTab {

    /** When the item has no category, falls back to the tab registered through ItemGroupEvents. */
    @Inject(method = "getItemCategory", at = @At("RETURN"), cancellable = true)
    private void haversack$tab(CallbackInfoReturnable<CreativeModeTab> cir) {
        if (cir.getReturnValue() == null) {
            // The cast through Object is needed because the mixin class is not an Item at compile
            // time; at runtime this is the item itself.
            CreativeModeTab tab = ItemGroupEvents.tabOf((Item) (Object) this);
            // A null lookup leaves the null result alone, so unregistered items still show in no
            // tab.
            if (tab != null) cir.setReturnValue(tab);
        }
    }
}
