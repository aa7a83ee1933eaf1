// Stand-in for the Facebook SDK's cloud bridge settings callback.
package g2;

public final class SettingsCallback {
    public static final SettingsCallback INSTANCE = new SettingsCallback();
}
