// Stand-in for a Mojang library.
package com.mojang.serialization;

import java.util.Map;

public record MapCodec<A>(String name, Codec<A> codec) {
    public Map<String, Object> encode(A value) { return Map.of(name, codec.encode().apply(value)); }
    /**
     * A missing key hands null on here; the library returns an error result.
     */
    public A decode(Map<String, Object> map) { return codec.decode().apply(map.get(name)); }
}
