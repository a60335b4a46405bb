package app.listeners;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.s0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.j_2;

import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;

import ads.AdFailure;
import builders.Builders;
import checks.Checks;

import context.ExecutionContext;

import coroutines.DispatcherHolder;
import coroutines.MainDispatcher;
import coroutines.TaskHandle;
import coroutines.TaskHandleImpl;
import coroutines.TaskHandles;

import dispatch.MainDispatchers;

import media.extractor.LayoutBinding;
import interstitial.InterstitialLoadCallback;
import interstitial.InterstitialUnit;

import scheduling.DefaultScheduler;

/**
 * Handles the interstitial result for LoadingActivity. On success it shows the ad, and on failure
 * it moves on to the next screen.
 */
public final class LoadingAdLoadListener extends InterstitialLoadCallback {

    public final LoadingActivity activity;

    public LoadingAdLoadListener(LoadingActivity loadingActivity) {
        this.activity = loadingActivity;
    }

    @Override
    public final void onLoaded(Object obj) {
        InterstitialUnit interstitialAd = (InterstitialUnit) obj;
        s0_2.d("Ad was loaded.", this.activity.tag);
        LoadingActivity loadingActivity = this.activity;
        loadingActivity.interstitialAd = interstitialAd;
        // The activity's coroutine scope is cancelled on both paths, so its work is cancelled as
        // soon as any result arrives.
        TaskHandles.cancel(loadingActivity.coroutineScope);
        // The ad is assigned first, because showInterstitialAd runs immediately after.
        this.activity.showInterstitialAd();
        LayoutBinding viewBinding = this.activity.binding;
        if (viewBinding != null) {
            ((LinearLayout) viewBinding.rootView).setBackgroundResource(R.color.black);
            LayoutBinding viewBinding2 = this.activity.binding;
            if (viewBinding2 != null) {
                ((ProgressBar) viewBinding2.progressView).setVisibility(8);
                LayoutBinding viewBinding3 = this.activity.binding;
                if (viewBinding3 != null) {
                    ((TextView) viewBinding3.labelView).setVisibility(8);
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            } else {
                Checks.throwUninitialized("binding");
                throw null;
            }
        } else {
            Checks.throwUninitialized("binding");
            throw null;
        }
    }

    @Override
    public final void onLoadFailed(AdFailure adError) {
        String str = this.activity.tag;
        String str2 = adError.message;
        Checks.checkValueNotNull(str2, "adError.message");
        s0_2.d(str2, str);
        // Cleared so that no earlier ad stays on the activity after a failure.
        this.activity.interstitialAd = null;
        TaskHandles.cancel(this.activity.coroutineScope);
        LoadingActivity loadingActivity = this.activity;
        Checks.checkParameterNotNull(loadingActivity, "<this>");
        Lifecycle lifecycle = loadingActivity.lifecycle;
        Checks.checkParameterNotNull(lifecycle, "<this>");
        // Reuses the lifecycle's coroutine scope, creating and registering one if none exists yet
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl;
        // The loop only ends once it holds the scope stored in the lifecycle. If another thread
        // registers a scope first, the compareAndSet fails and the next pass picks up that
        // thread's scope.
        while (true) {
            lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) lifecycle.a.get();
            if (lifecycleCoroutineScopeImpl != null) {
                break;
            }
            TaskHandle job = new TaskHandleImpl(null);
            DefaultScheduler scheduler = DispatcherHolder.defaultScheduler;
            ExecutionContext scopeContext = job.plus(MainDispatchers.main.immediate());
            lifecycleCoroutineScopeImpl = new LifecycleCoroutineScopeImpl(lifecycle, scopeContext);
            boolean registered;
            while (true) {
                if (lifecycle.a.compareAndSet(null, lifecycleCoroutineScopeImpl)) {
                    registered = true;
                    break;
                }
                // Retries the compareAndSet only while the slot is still empty.
                if (lifecycle.a.get() != null) {
                    registered = false;
                    break;
                }
            }
            if (registered) {
                DefaultScheduler scheduler2 = DispatcherHolder.defaultScheduler;
                // Only the thread that won registration launches j_2, so it is launched once per
                // scope.
                Builders.launch(lifecycleCoroutineScopeImpl, MainDispatchers.main.immediate(), new j_2(lifecycleCoroutineScopeImpl, null), 2);
                break;
            }
        }
        DefaultScheduler scheduler3 = DispatcherHolder.defaultScheduler;
        MainDispatcher mainDispatcher = MainDispatchers.main;
        // launchNextScreen is started on the main dispatcher in the lifecycle scope, not in the
        // activity scope that was just cancelled.
        Builders.launch(lifecycleCoroutineScopeImpl, mainDispatcher, new LoadingInterstitialCoroutine(this.activity, null), 2);
    }
}
