// Stand-in for the game.
package net.minecraft.world.item;

public final class Items {
    public static final Item LAPIS_LAZULI = new Item("lapis_lazuli");
    public static final Item LAPIS_BLOCK = new Item("lapis_block");
    public static final Item STICK = new Item("stick");
    public static final Item AMETHYST_SHARD = new Item("amethyst_shard");
    public static final Item BOOK = new Item("book");
}
