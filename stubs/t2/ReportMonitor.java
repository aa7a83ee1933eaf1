// Stand-in for the Facebook SDK's ANR report monitor: keeps the pending reports; no server is had here.
package t2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReportMonitor {
    public static final AtomicBoolean started = new AtomicBoolean();
    public static final List<Object> pending = new ArrayList<>();
    public static final List<Object> sent = new ArrayList<>();

    /** Moves every pending report to sent. */
    public static synchronized void sendPendingReports() {
        sent.addAll(pending);
        pending.clear();
    }
}
