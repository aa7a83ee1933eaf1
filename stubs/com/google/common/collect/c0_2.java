// Stand-in for the bundled collections' shared empty immutable list.
package com.google.common.collect;

import java.util.Collections;
import java.util.List;

public final class c0_2 {
    public static final List e_3 = Collections.emptyList();
}
