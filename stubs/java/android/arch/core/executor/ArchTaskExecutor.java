package android.arch.core.executor;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement for the task executor of android.arch.core:runtime, which no registry serves.
 * Room 1.1.1 asks it whether the caller is on the main thread and hands it its invalidation
 * refreshes to run on a background thread.
 */
public class ArchTaskExecutor {

    private static final ArchTaskExecutor INSTANCE = new ArchTaskExecutor();

    private final ExecutorService mDiskIO = Executors.newFixedThreadPool(2);

    public static ArchTaskExecutor getInstance() {
        return INSTANCE;
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public void executeOnDiskIO(Runnable runnable) {
        mDiskIO.execute(runnable);
    }
}
