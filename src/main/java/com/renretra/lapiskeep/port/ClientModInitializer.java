package com.renretra.lapiskeep.port;

/** Fabric's client entrypoint. */
public interface ClientModInitializer {
    /**
     * Client-only setup runs here, apart from the common initializer.
     */
    void onInitializeClient();
}
