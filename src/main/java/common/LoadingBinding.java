package common;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import media.extractor.LayoutBinding;

/**
 * View binding of activity_loading: the root, the main layout (the same view), the progress circle
 * and the "loading ad" label.
 */
public final class LoadingBinding extends LayoutBinding {
    public final LinearLayout main;

    public LoadingBinding(LinearLayout rootView, LinearLayout main, ProgressBar progressCircular, TextView tvLoadAd) {
        super(rootView, progressCircular, tvLoadAd);
        this.main = main;
    }
}
