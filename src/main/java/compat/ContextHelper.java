package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/** ContextCompat's main-thread executor. */
public final class ContextHelper {
    public static Executor getMainExecutor(Context context) { return ContextCompat.getMainExecutor(context); }
}
