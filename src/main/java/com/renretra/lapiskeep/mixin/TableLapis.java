/*
 * Gives each enchanting table block entity its own compound tag, reached through the Holder
 * interface, and hooks the entity's save and load so that tag goes into and comes back from the
 * table's saved data.
 */
package com.renretra.lapiskeep.mixin;

import com.renretra.lapiskeep.Lapiskeep;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.EnchantmentTableBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Extra data kept on the enchanting table and stored with its save under "lapiskeep". */
@Mixin(EnchantmentTableBlockEntity.class)
abstract class TableLapis implements Lapiskeep.Holder {

    /**
     * Final, so load refills this same instance rather than replacing it, and any reference taken
     * from lapiskeep$data stays current.
     */
    @Unique private final CompoundTag lapiskeep$tag = new CompoundTag();

    @Override
    public CompoundTag lapiskeep$data() {
        return lapiskeep$tag;
    }

    @Inject(method = "saveAdditional", at = @At("TAIL"))
    private void lapiskeep$save(CompoundTag tag, CallbackInfo ci) {
        // Runs after the table's own fields are written, so the extra entry is added beside them
        // and the key can be left out.
        if (!lapiskeep$tag.m_128456_()) tag.m_128365_("lapiskeep", lapiskeep$tag.m_6426_());
    }

    @Inject(method = "load", at = @At("TAIL"))
    private void lapiskeep$load(CompoundTag tag, CallbackInfo ci) {
        lapiskeep$tag.m_128431_().clear();
        if (tag.m_128441_("lapiskeep")) lapiskeep$tag.m_128391_(tag.m_128469_("lapiskeep"));
    }
}
