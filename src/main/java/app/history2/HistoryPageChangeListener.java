package app.history2;

import androidx.viewpager.widget.ViewPager;

/**
 * All page-change callbacks are empty; switching pages triggers nothing here.
 */
public final class HistoryPageChangeListener implements  ViewPager.OnPageChangeListener {

    @Override
    public void a(float positionOffset, int position) {
    }

    @Override
    public void b(int position) {

    }

    @Override
    public void c(int position) {
    }
}
