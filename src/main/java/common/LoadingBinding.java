package common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View binding of activity_loading: the root (also the main layout), the progress circle and the
 * "loading ad" label, the views the ad listener changes.
 */
public final class LoadingBinding {
    public final View rootView;
    public final View progressView;
    public final View labelView;

    public LoadingBinding(LinearLayout rootView, LinearLayout main, ProgressBar progressCircular, TextView tvLoadAd) {
        this.rootView = rootView;
        this.progressView = progressCircular;
        this.labelView = tvLoadAd;
    }
}
