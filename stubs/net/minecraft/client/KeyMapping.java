// Stand-in for the game.
package net.minecraft.client;

public class KeyMapping {
    public final String name;

    public KeyMapping(String name) { this.name = name; }
}
