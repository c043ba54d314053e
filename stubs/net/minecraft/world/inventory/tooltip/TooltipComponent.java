// Stand-in for the game.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
