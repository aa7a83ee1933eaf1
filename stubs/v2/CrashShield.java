// Stand-in for the Facebook SDK's crash shield: a class that threw is disabled from then on.
package v2;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashShield {
    private static final Set<Class<?>> disabled = ConcurrentHashMap.newKeySet();

    public static boolean isDisabled(Class<?> type) {
        return disabled.contains(type);
    }

    public static void handleThrowable(Throwable t, Class<?> type) {
        disabled.add(type);
    }
}
