// Stand-in for the Facebook SDK's logger: only read.
package com.facebook.internal;

public final class n_2 {
    public static final a_2 e = new a_2();

    public static final class a_2 {
    }
}
