// Stand-in for a Mojang library.
package com.mojang.serialization;

import java.util.function.Function;

public record Codec<A>(Function<A, Object> encode, Function<Object, A> decode) {
    /**
     * Decoding a non-number throws here; the library reports an error result instead.
     */
    public static final Codec<Integer> INT = new Codec<>(v -> v, o -> ((Number) o).intValue());

    public MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
