package com.renretra.lapiskeep.mixin;

import com.renretra.lapiskeep.Lapiskeep;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The keep comes up when the table does: whatever the table kept is dropped
 * at its position.
 */
@Mixin(class_2586.class)
public abstract class BlockEntityMixin {

    @Shadow protected class_1937 field_11863; // world

    @Inject(method = "method_66473", at = @At("HEAD"))
    private void lapiskeep$dropKept(class_2338 pos, class_2680 state, CallbackInfo ci) {
        // With no world, nothing is taken and the attachment stays.
        int kept = field_11863 == null ? 0 : Lapiskeep.take((class_2586) (Object) this);
        // The keep is removed before the drop, so the same lapis can't drop twice.
        if (kept > 0) {
            class_2248.method_9577(field_11863, pos, new class_1799(class_1802.field_8759, kept));
        }
    }
}
