// Stand-in for the Facebook SDK's settings loader: keeps the callbacks added; no server to load from.
package com.facebook.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SettingsLoader {
    public static final List<Object> callbacks = new CopyOnWriteArrayList<>();

    /** Would load the settings from the server, which is not had here: the callbacks stay waiting. */
    public static void load() {
    }
}
