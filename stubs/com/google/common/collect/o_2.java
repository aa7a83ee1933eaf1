// Stand-in for a collection helper of the media player library's bundled collections.
package com.google.common.collect;

public final class o_2 {
    public static final b b = new b();

    public static final class b {
    }
}
