// Stand-in for the game.
package net.minecraft.world.item;

public class CreativeModeTab {
    public enum TabVisibility { PARENT_AND_SEARCH_TABS }

    public record ItemDisplayParameters(boolean hasPermissions) {
    }
}
