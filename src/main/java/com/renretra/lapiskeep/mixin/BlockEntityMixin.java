/*
 * Hooks a block entity's pre-removal step so that the count Lapiskeep.take returns for it is
 * dropped as lapis lazuli.
 */
package com.renretra.lapiskeep.mixin;

import com.renretra.lapiskeep.Lapiskeep;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The keep comes up when the table does: whatever the table kept is dropped
 * at its position.
 */
@Mixin(BlockEntity.class)
public abstract class BlockEntityMixin {

    /**
     * The target's own level, used both as the null guard and as the world the drop spawns in.
     */
    @Shadow protected Level level;

    @Inject(method = "preRemoveSideEffects", at = @At("HEAD"))
    private void lapiskeep$dropKept(BlockPos pos, BlockState state, CallbackInfo ci) {
        // A null level gives zero without calling take; casting through Object lets the mixin pass
        // itself as the BlockEntity it is applied to.
        int kept = level == null ? 0 : Lapiskeep.take((BlockEntity) (Object) this);
        // Zero or negative counts drop nothing; kept = 3 drops one stack of three.
        if (kept > 0) {
            Block.popResource(level, pos, new ItemStack(Items.LAPIS_LAZULI, kept));
        }
    }
}
