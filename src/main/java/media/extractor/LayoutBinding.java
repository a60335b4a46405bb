package media.extractor;

import android.view.View;

/**
 * The views of the loading screen that its ad listener changes (common.LoadingBinding is the one made).
 */
public class LayoutBinding {
    public final View rootView;
    public final View progressView;
    public final View labelView;

    public LayoutBinding(View rootView, View progressView, View labelView) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.labelView = labelView;
    }
}
