/*
 * Declares a command-registration callback type and one shared event object for listeners of that
 * type.
 */
package com.renretra.lapiskeep.port;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

/**
 * Called when commands are registered.
 */
public interface CommandRegistrationCallback {
    /**
     * Interface fields are implicitly public static final, so every user shares this one event
     * instance.
     */
    Event<CommandRegistrationCallback> EVENT = new Event<>();

    /**
     * Receives the dispatcher to add commands to, plus the build context and command selection.
     */
    void register(CommandDispatcher<CommandSourceStack> dispatcher,
                  CommandBuildContext buildCtx,
                  Commands.CommandSelection selection);
}
