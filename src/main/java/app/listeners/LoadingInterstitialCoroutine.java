/*
 * A one-step Kotlin suspend lambda, launched from LoadingAdLoadListener when the interstitial ad
 * fails to load, that calls launchNextScreen on the captured LoadingActivity and completes. It
 * never suspends, so invokeSuspend runs from start to end in one call.
 */
package app.listeners;

import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity$requestInterstitialAd$1$onAdFailedToLoad$1", f = "LoadingActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadingInterstitialCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final LoadingActivity activity;

    public LoadingInterstitialCoroutine(LoadingActivity loadingActivity, Continuation<? super LoadingInterstitialCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = loadingActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start of the lambda gets a fresh instance bound to the same activity and the given
        // completion.
        return (Continuation) new LoadingInterstitialCoroutine(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in by the coroutine machinery before any work is done.
        ResultKt.throwOnFailure(result);
        LoadingActivity loadingActivity = this.activity;
        loadingActivity.launchNextScreen();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Builds a new instance and runs it at once with Unit as the resumed value.
        return ((LoadingInterstitialCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
