// Stand-in for the media player library's Bundleable: a value that can be rebuilt from a Bundle.
package z3;

import android.os.Bundle;

public interface Bundleable {

    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
