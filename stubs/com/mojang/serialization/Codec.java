// Stand-in for Mojang's serialization codec: turns a value into saved data and back.
package com.mojang.serialization;

public interface Codec<A> {

    Codec<String> STRING = new Codec<>() {
        @Override
        public Object encode(String value) {
            return value;
        }

        @Override
        public String decode(Object data) {
            if (!(data instanceof String s)) {
                throw new IllegalArgumentException("Not a string: " + data);
            }
            return s;
        }
    };

    Object encode(A value);

    A decode(Object data);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
