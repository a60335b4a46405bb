package app.listeners;

import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;

import context.ResumeHandle;
import coroutines.Scope;
import functions.TwoArgFunction;
import results.ResultChecks;
import suspending.DebugInfo;
import suspending.SuspendBlock;
import unit.UnitValue;

@DebugInfo(c = "com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity$requestInterstitialAd$1$onAdFailedToLoad$1", f = "LoadingActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadingInterstitialCoroutine extends SuspendBlock implements TwoArgFunction {

    public final LoadingActivity activity;

    public LoadingInterstitialCoroutine(LoadingActivity loadingActivity, ResumeHandle<? super LoadingInterstitialCoroutine> completion) {
        super(completion);
        this.activity = loadingActivity;
    }

    @Override
    public final ResumeHandle<UnitValue> create(Object obj, ResumeHandle<?> completion) {
        // Each run gets a fresh instance bound to the same activity and the new completion.
        return (ResumeHandle) new LoadingInterstitialCoroutine(this.activity, (ResumeHandle) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown here, before the activity is touched.
        ResultChecks.throwOnFailure(obj);
        LoadingActivity loadingActivity = this.activity;
        int i = LoadingActivity.CODE;
        loadingActivity.launchNextScreen();
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingInterstitialCoroutine) (Object) create((Scope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }
}
