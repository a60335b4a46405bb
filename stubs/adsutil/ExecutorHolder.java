// Stand-in for Google Mobile Ads' executors: BACKGROUND is the platform's thread pool, MAIN posts to the main thread.
package adsutil;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor BACKGROUND = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);
}
