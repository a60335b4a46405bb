package app.history2;

import helpers.AppSessionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared error callback for the created-history subscription. It only hides the progress
 * indicator, so the indicator does not stay visible after a failed load.
 */
public final class CreateHistoryErrorHandler extends Lambda implements Function1 {
    public static final CreateHistoryErrorHandler INSTANCE = new CreateHistoryErrorHandler();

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

    public CreateHistoryErrorHandler() {
        super(1);
    }

}
