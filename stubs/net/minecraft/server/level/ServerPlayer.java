// Stand-in for the game.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    public final List<String> messages = new ArrayList<>();
    public AbstractContainerMenu containerMenu;
    public AbstractContainerMenu clientMenu;

    public ServerPlayer(ServerLevel level, double x, double y, double z) { super(level, x, y, z); }
    public void sendSystemMessage(Component message, boolean overlay) { messages.add(message.getString()); }

    public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        containerMenu = provider.createMenu(1, getInventory(), this);
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        extraData.accept(buf);
        clientMenu = containerMenu.getType().create(1, getInventory(), buf);
    }
}
