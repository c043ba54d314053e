package com.renretra.lapiskeep.port;

/** Fabric's mod entrypoint. */
public interface ModInitializer {
    /**
     * Entry calls this once at mod construction.
     */
    void onInitialize();
}
