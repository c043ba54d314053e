// Stand-in for the game.
package net.minecraft.world.entity.player;

import java.util.Random;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Random random = new Random();
    private int enchantmentSeed = random.nextInt();
    private boolean shiftKeyDown;
    public boolean creative;

    public Player(Level level, double x, double y, double z) { super(level, x, y, z); }
    public Inventory getInventory() { return inventory; }

    private int slot(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedSlot() : Inventory.SLOT_OFFHAND;
    }

    public ItemStack getItemInHand(InteractionHand hand) { return inventory.getItem(slot(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.setItem(slot(hand), stack); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean hasInfiniteMaterials() { return creative; }
    public int getEnchantmentSeed() { return enchantmentSeed; }

    public void onEnchantmentPerformed(ItemStack enchanted, int levels) { enchantmentSeed = random.nextInt(); }
}
