// Stand-in for the bundled collections' immutable map and its builder.
package com.google.common.collect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class p_2 {

    /** Keeps entries in the order they are added; a() gives an unmodifiable copy. */
    public static final class a_2<K, V> {
        private final Map<K, V> entries;

        public a_2(int expectedSize) {
            this.entries = new LinkedHashMap<>(expectedSize);
        }

        public a_2<K, V> c(K key, V value) {
            entries.put(key, value);
            return this;
        }

        public Map<K, V> a() {
            return Collections.unmodifiableMap(new LinkedHashMap<>(entries));
        }
    }
}
