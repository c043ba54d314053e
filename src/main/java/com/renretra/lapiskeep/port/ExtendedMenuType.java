/*
 * Builds a menu type whose client-side factory decodes opening data from the buffer before
 * creating the menu. The same codec is stored so that ExtendedMenuProvider.open can encode that
 * data when the server opens the menu.
 */
package com.renretra.lapiskeep.port;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.network.IContainerFactory;

/** A menu type whose opening data is decoded from the buffer before the menu is created. */
public final class ExtendedMenuType<T extends AbstractContainerMenu, D> extends MenuType<T> {
    public interface ExtendedFactory<T extends AbstractContainerMenu, D> {
        T create(int containerId, Inventory inventory, D data);
    }

    final StreamCodec<? super RegistryFriendlyByteBuf, D> codec;

    public ExtendedMenuType(ExtendedFactory<T, D> factory, StreamCodec<? super RegistryFriendlyByteBuf, D> codec) {
        // The cast selects NeoForge's buffer-aware factory, so the data is decoded before
        // factory.create receives it.
        super((IContainerFactory<T>) (id, inventory, buf) -> factory.create(id, inventory, codec.decode(buf)), FeatureFlags.VANILLA_SET);
        this.codec = codec;
    }
}
