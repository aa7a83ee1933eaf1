// Stand-in for the Facebook SDK's ANR poller: its task only counts the polls.
package t2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReportPoller {
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public static final AtomicInteger polls = new AtomicInteger();
    public static final Runnable pollTask = polls::incrementAndGet;
}
