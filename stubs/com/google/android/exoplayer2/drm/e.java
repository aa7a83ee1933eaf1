// Stand-in for the media player library's DRM session events: the handler is handed in by the caller.
package com.google.android.exoplayer2.drm;

public interface e {

    interface a_2 {
        void c();
    }
}
