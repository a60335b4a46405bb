package app.history2;

import helpers.AppSessionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared error callback for the scan and created history subscriptions. It only hides the progress
 * indicator, so the indicator does not stay visible after a failed load.
 */
public final class HistoryErrorHandler extends Lambda implements Function1 {
    public static final HistoryErrorHandler INSTANCE = new HistoryErrorHandler();

    @Override
    public final Object invoke(Object error) {
        // The error itself is neither logged nor shown.
        Throwable it = (Throwable)error;
        if (AppSessionManager.instance == null) {
            AppSessionManager.instance = new AppSessionManager();
        }

        AppSessionManager sessionManager = AppSessionManager.instance;
        Intrinsics.checkNotNull(sessionManager);
        sessionManager.hideProgress();
        return Unit.INSTANCE;
    }

    public HistoryErrorHandler() {
        super(1);
    }

}
