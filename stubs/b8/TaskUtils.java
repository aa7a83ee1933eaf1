// Stand-in for the task library's executors: only read.
package b8;

import java.util.concurrent.Executor;

public final class TaskUtils {
    public static final Executor DEFAULT = Runnable::run;
}
