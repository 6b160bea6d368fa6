// Stand-in for Mojang's map codec: writes and reads one named field of a saved-data map.
package com.mojang.serialization;

import java.util.Map;

public record MapCodec<A>(String name, Codec<A> codec) {

    public void encode(A value, Map<String, Object> map) {
        map.put(name, codec.encode(value));
    }

    public A decode(Map<String, Object> map) {
        if (!map.containsKey(name)) {
            throw new IllegalArgumentException("No field " + name);
        }
        return codec.decode(map.get(name));
    }
}
