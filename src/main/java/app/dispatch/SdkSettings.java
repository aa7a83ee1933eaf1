package app.dispatch;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The app's SDK settings, which it sets before the feature callbacks run: its application id,
 * whether events are logged automatically (on until set off) and which logging behaviours are on.
 */
public final class SdkSettings {

    private static final Set<LoggingBehavior> loggingBehaviors =
            Collections.synchronizedSet(EnumSet.noneOf(LoggingBehavior.class));
    private static volatile String applicationId;
    private static volatile boolean autoLogEnabled = true;

    public static String getApplicationId() {
        return applicationId;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static boolean isAutoLogEnabled() {
        return autoLogEnabled;
    }

    public static void setAutoLogEnabled(boolean enabled) {
        autoLogEnabled = enabled;
    }

    public static boolean isLoggingBehaviorEnabled(LoggingBehavior behavior) {
        return loggingBehaviors.contains(behavior);
    }

    public static void setLoggingBehaviorEnabled(LoggingBehavior behavior, boolean enabled) {
        if (enabled) {
            loggingBehaviors.add(behavior);
        } else {
            loggingBehaviors.remove(behavior);
        }
    }
}
