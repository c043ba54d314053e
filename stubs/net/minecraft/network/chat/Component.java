// Stand-in for the game.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Component {
    private final String text;

    private Component(String text) { this.text = text; }
    public static Component literal(String text) { return new Component(text); }
    /**
     * Ignores the style in this stub; the game applies it.
     */
    public Component withStyle(ChatFormatting style) { return this; }
    public String getString() { return text; }
}
