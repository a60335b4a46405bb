// Stand-in for Google Mobile Ads' FullScreenContentCallback (named androidx.fragment.app.y_2 by the code): f = dismissed, g = failed to show, j = showed.
package androidx.fragment.app;

import ads.AdError;

public abstract class y_2 {
    public void f() {
    }

    public void g(AdError error) {
    }

    public void j() {
    }
}
