/*
 * After a creative tab fills its item list, hands the tab and that same list to ItemGroupEvents.
 */
package com.renretra.lapiskeep.port.mixin;

import com.renretra.lapiskeep.port.ItemGroupEvents;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CreativeModeTab.class)
public abstract class TabFill {

    /**
     * TAIL puts this call after the tab's own entries are already in the list, so anything added
     * there comes after them.
     */
    @Inject(method = "fillItemList", at = @At("TAIL"))
    private void haversack$fill(NonNullList<ItemStack> list, CallbackInfo ci) {
        ItemGroupEvents.fill((CreativeModeTab) (Object) this, list);
    }
}
