// Stand-in for a Mojang library.
package com.mojang.brigadier;

public class CommandDispatcher<S> {
}
