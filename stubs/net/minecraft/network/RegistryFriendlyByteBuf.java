// Stand-in for the game.
package net.minecraft.network;

import java.util.*;

public class RegistryFriendlyByteBuf {
    private final Deque<Integer> ints = new ArrayDeque<>();

    public void writeInt(int value) { ints.add(value); }
    public int readInt() { return ints.remove(); }
}
