package com.renretra.lapiskeep;

import com.mojang.serialization.Codec;
import com.renretra.lapiskeep.port.AttachmentRegistry;
import com.renretra.lapiskeep.port.ModInitializer;
import com.renretra.lapiskeep.port.UseBlockCallback;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.EnchantingTableBlockEntity;
import net.neoforged.neoforge.attachment.AttachmentType;

/**
 * Lets enchanting tables keep up to a stack of lapis. Sneak-using a table
 * stashes lapis, withdraws it with a stick, rerolls the offers with an
 * amethyst shard or reports the keep with an empty hand; the enchanting menu
 * fills its lapis slot from the keep and puts the slot back on close.
 */
public final class Lapiskeep implements ModInitializer {
    public static final String ID = "lapiskeep";

    /** Lapis stashed inside the table block entity; the menu fills the slot from this. */
    public static final AttachmentType<Integer> LAPIS = AttachmentRegistry.createPersistent(
            Identifier.fromNamespaceAndPath(ID, "lapis"), Codec.INT);

    @Override
    public void onInitialize() {
        // Only the server acts, and only while sneaking, so a plain use still opens the enchanting
        // menu.
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            if (level.isClientSide() || !player.isShiftKeyDown()) return InteractionResult.PASS;
            BlockEntity be = level.getBlockEntity(hit.getBlockPos());
            // Each handler returns false unless the held item matches its own, so at most one of
            // them acts. A full keep makes stash return false, and the use then passes.
            return stash(player, hand, be)
                    || reroll(player, hand, be)
                    || withdraw(player, hand, be) || peek(player, hand, be)
                    ? InteractionResult.SUCCESS_SERVER : InteractionResult.PASS;
        });
    }

    /** Returns whether sneak-using the table with a stick empties the keep back to the player. */
    public static boolean withdraw(Player player, InteractionHand hand, BlockEntity be) {
        // An empty keep falls through, so a stick on an empty table does nothing.
        if (!(be instanceof EnchantingTableBlockEntity) || !player.getItemInHand(hand).is(Items.STICK) || kept(be) == 0)
            return false;
        // The whole keep comes out at once; the attachment is removed rather than set to zero.
        int n = take(be);
        ItemStack out = new ItemStack(Items.LAPIS_LAZULI, n);
        // add shrinks out by what fit, so what remains is dropped at the player's feet.
        player.getInventory().add(out);
        if (!out.isEmpty()) Containers.dropItemStack(player.level(), player.getX(), player.getY(), player.getZ(), out);
        if (player instanceof ServerPlayer sp)
            sp.sendSystemMessage(Component.literal("Took " + n + " lapis back from the table.")
                    .withStyle(ChatFormatting.BLUE), true);
        return true;
    }

    /**
     * Feeds a table's keep from adjacent containers, up to 64 lapis.
     *
     * @return lapis moved from boxes to the table.
     */
    public static int supply(Level level, BlockPos pos) {
        BlockEntity table = level.getBlockEntity(pos);
        if (!(table instanceof EnchantingTableBlockEntity)) return 0;
        int took = 0;
        for (Direction d : Direction.values()) {
            if (!(level.getBlockEntity(pos.relative(d)) instanceof Container box)) continue;
            for (int i = 0; i < box.getContainerSize(); i++) {
                // Room is recomputed per slot because the keep grows inside this loop.
                int room = 64 - kept(table);
                if (room <= 0) return took;
                ItemStack s = box.getItem(i);
                if (s.is(Items.LAPIS_LAZULI)) {
                    int n = Math.min(room, s.getCount());
                    // The keep is filled before the slot is drained; n never exceeds room, so keep
                    // stores all of it.
                    keep(table, n);
                    box.removeItem(i, n);
                    took += n;
                } else if (s.is(Items.LAPIS_BLOCK) && room >= 9) {
                    int n = Math.min(room / 9, s.getCount());
                    keep(table, n * 9);
                    box.removeItem(i, n);
                    took += n * 9;
                }
            }
            box.setChanged();
        }
        return took;
    }

    /**
     * Sneak-using the table with an amethyst shard advances the player's
     * enchantment seed, which rerolls the table's offers.
     */
    public static boolean reroll(Player player, InteractionHand hand, BlockEntity be) {
        ItemStack held = player.getItemInHand(hand);
        if (!(be instanceof EnchantingTableBlockEntity) || !held.is(Items.AMETHYST_SHARD)) return false;
        int before = player.getEnchantmentSeed();
        // Zero levels are spent; only the seed is replaced.
        player.onEnchantmentPerformed(ItemStack.EMPTY, 0);
        // Creative players keep the shard.
        if (!player.hasInfiniteMaterials()) held.shrink(1);
        if (player.level() instanceof ServerLevel level) {
            BlockPos at = be.getBlockPos();
            level.sendParticles(ParticleTypes.ENCHANT, at.getX() + 0.5, at.getY() + 1.2, at.getZ() + 0.5, 40, 0.4, 0.3, 0.4, 0.8);
            level.playSound(null, at, SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        if (player instanceof ServerPlayer sp) {
            // A new seed can equal the old one, so the message checks rather than assumes a
            // change.
            boolean shifted = player.getEnchantmentSeed() != before;
            sp.sendSystemMessage(Component.literal(shifted
                            ? "The table's offers shift: new enchantments to choose from"
                            : "The table's offers stay the same")
                    .withStyle(ChatFormatting.LIGHT_PURPLE), true);
        }
        return true;
    }

    /** The lapis currently stashed in {@code be}; 0 for anything but an enchanting table. */
    public static int kept(BlockEntity be) {
        return be instanceof EnchantingTableBlockEntity ? AttachmentRegistry.getOrElse(be, LAPIS, 0) : 0;
    }

    /** The keep's state in words for the player. */
    public static String describe(BlockEntity be) {
        int n = kept(be);
        if (n == 0) return "This table keeps no lapis. Sneak-use lapis or a lapis block on it to stash up to a stack of 64";
        // A top-tier enchant costs 3 lapis; 64 / 3 gives 21.
        if (n >= 64) return "This table keeps a full stack of lapis, enough for " + n / 3 + " top-tier enchants";
        // For example, 20 kept gives room for 44, enough for 6 enchants and 2 lapis blocks worth.
        return "This table keeps " + n + " lapis, room for " + (64 - n) + " more"
                + (n >= 3 ? ", enough for " + n / 3 + " top-tier enchant" + (n >= 6 ? "s" : "")
                : ", " + (3 - n) + " more for a top-tier enchant")
                + (n >= 9 ? ", " + n / 9 + (n >= 18 ? " lapis blocks" : " lapis block") + " worth" : "");
    }

    /** Sneak-using the table with an empty hand reports {@link #describe}. */
    public static boolean peek(Player player, InteractionHand hand, BlockEntity be) {
        // Only an empty hand peeks, so the other sneak-use actions never reach it.
        if (!(be instanceof EnchantingTableBlockEntity) || !player.getItemInHand(hand).isEmpty()) return false;
        if (player instanceof ServerPlayer sp)
            sp.sendSystemMessage(Component.literal(describe(be)).withStyle(ChatFormatting.BLUE), true);
        return true;
    }

    /** Sneak-using the table with lapis or a lapis block stashes as much as fits; the rest stays in hand. */
    public static boolean stash(Player player, InteractionHand hand, BlockEntity be) {
        ItemStack held = player.getItemInHand(hand);
        boolean block = held.is(Items.LAPIS_BLOCK);
        if (!(be instanceof EnchantingTableBlockEntity) || !(block || held.is(Items.LAPIS_LAZULI))) return false;
        int per = block ? 9 : 1;
        // The room is in lapis, while moved counts held items, blocks or loose.
        int room = 64 - AttachmentRegistry.getOrElse(be, LAPIS, 0);
        // With 50 kept and 5 blocks held, room 14 / 9 allows 1 block, which stores 9 lapis.
        int moved = Math.min(held.getCount(), room / per);
        // Nothing fits, so the use passes on.
        if (moved == 0) return false;
        keep(be, moved * per);
        if (!player.hasInfiniteMaterials()) held.shrink(moved);
        if (player instanceof ServerPlayer sp)
            sp.sendSystemMessage(Component.literal(describe(be)).withStyle(ChatFormatting.BLUE), true);
        return true;
    }

    /** Removes and returns the stashed lapis from {@code be}. */
    public static int take(BlockEntity be) {
        if (!(be instanceof EnchantingTableBlockEntity)) return 0;
        // remove yields the previous value, or null when nothing was attached.
        Integer n = AttachmentRegistry.remove(be, LAPIS);
        if (n != null) be.setChanged();
        return n == null ? 0 : n;
    }

    /** Stashes up to {@code count} lapis; returns what did not fit. */
    public static int keep(BlockEntity be, int count) {
        // Non-tables and non-positive counts are returned whole, as not stored.
        if (!(be instanceof EnchantingTableBlockEntity) || count <= 0) return count;
        int had = AttachmentRegistry.getOrElse(be, LAPIS, 0);
        // With 60 kept and 10 offered, 4 fit and 6 are returned.
        int fits = Math.min(count, 64 - had);
        if (fits > 0) {
            AttachmentRegistry.set(be, LAPIS, had + fits);
            be.setChanged();
        }
        return count - fits;
    }

    /**
     * Pulls up to 64 lapis out of {@code pocket}, loose lapis first, then lapis
     * blocks; lapis broken out of a block beyond 64 goes back into the inventory.
     */
    public static ItemStack fromPocket(Inventory pocket) {
        int got = 0;
        for (int i = 0; i < pocket.getContainerSize() && got < 64; i++) {
            // Loose lapis is taken first, never more than 64 in total.
            if (pocket.getItem(i).is(Items.LAPIS_LAZULI))
                got += pocket.removeItem(i, 64 - got).getCount();
        }
        for (int i = 0; i < pocket.getContainerSize() && got < 64; i++) {
            if (pocket.getItem(i).is(Items.LAPIS_BLOCK)) {
                // Rounds up so the slot reaches 64. With 60 collected, (4 + 8) / 9 = 1 block gives
                // 69, and 5 go back.
                int n = Math.min(pocket.getItem(i).getCount(), (64 - got + 8) / 9);
                pocket.removeItem(i, n);
                got += n * 9;
            }
        }
        if (got > 64) { pocket.add(new ItemStack(Items.LAPIS_LAZULI, got - 64)); got = 64; }
        // An empty stack stands for "no lapis found".
        return got == 0 ? ItemStack.EMPTY : new ItemStack(Items.LAPIS_LAZULI, got);
    }
}
