// Stand-in for the Facebook SDK's settings-loaded callback.
package com.facebook.appevents;

public final class SettingsLoadedCallback {
}
