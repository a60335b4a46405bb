package app.history2;

import helpers.AppSessionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback for the scan-history load. It hides the progress shown in onCreate so it does not
 * stay visible after a failure.
 */
public final class ScanHistoryErrorHandler extends Lambda implements Function1 {
    public static final ScanHistoryErrorHandler INSTANCE = new ScanHistoryErrorHandler();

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

    public ScanHistoryErrorHandler() {
        super(1);
    }
}
