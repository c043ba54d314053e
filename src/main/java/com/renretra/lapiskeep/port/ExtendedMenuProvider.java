package com.renretra.lapiskeep.port;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

/** Opens a menu whose client side is constructed with extra data. */
public interface ExtendedMenuProvider<D> extends MenuProvider {
    D getScreenOpeningData(ServerPlayer player);

    /**
     * The data is written with the type's codec, so the provider and type must agree on D.
     */
    static <D> void open(ServerPlayer player, ExtendedMenuProvider<D> provider, ExtendedMenuType<?, D> type) {
        D data = provider.getScreenOpeningData(player);
        player.openMenu(provider, buf -> type.codec.encode(buf, data));
    }
}
