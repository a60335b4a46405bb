/*
 * Starts the scanner bar's endless sweep once the scan area has been laid out, when its position
 * and height are known. It unregisters itself first, builds a translationY animation on the
 * fragment's scanner bar from the area's top to its bottom, stores it in the fragment's
 * scannerAnimator, and starts it.
 */
package app.history2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.qr.codereader.barcode.scanner.free.ui.qrScannerFragment.MainScanFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScanLineLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainScanFragment fragment;

    public ScanLineLayoutListener(MainScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        View layoutView = this.fragment.scanLinearLayout;
        Intrinsics.checkNotNull(layoutView);
        ViewTreeObserver observer = layoutView.getViewTreeObserver();
        // Removed before anything else so that later layout passes do not build and start another
        // animator.
        observer.removeOnGlobalLayoutListener(this);
        MainScanFragment scanFragment = this.fragment;
        View barView = scanFragment.scannerBar;
        View startLayout = scanFragment.scanLinearLayout;
        Intrinsics.checkNotNull(startLayout);
        float startY = startLayout.getY();
        View endLayout = this.fragment.scanLinearLayout;
        Intrinsics.checkNotNull(endLayout);
        float layoutY = endLayout.getY();
        View heightLayout = this.fragment.scanLinearLayout;
        Intrinsics.checkNotNull(heightLayout);
        // For a layout at y = 200 with height 600, the bar's translationY runs from 200 to 800.
        scanFragment.scannerAnimator = ObjectAnimator.ofFloat(barView, "translationY", startY, layoutY + heightLayout.getHeight());
        ValueAnimator animator = this.fragment.scannerAnimator;
        Intrinsics.checkNotNull(animator);
        // Repeats without end in the default restart mode, so each 3000 ms pass begins again at
        // the top.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator = this.fragment.scannerAnimator;
        Intrinsics.checkNotNull(animator);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator = this.fragment.scannerAnimator;
        Intrinsics.checkNotNull(animator);
        animator.setDuration(3000L);
        animator = this.fragment.scannerAnimator;
        Intrinsics.checkNotNull(animator);
        animator.start();
    }
}
