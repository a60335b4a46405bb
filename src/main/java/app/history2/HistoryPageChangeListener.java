/*
 * Page change listener whose three callbacks all do nothing, so registering it leaves paging
 * unchanged.
 */
package app.history2;

import androidx.viewpager.widget.ViewPager;

public final class HistoryPageChangeListener implements  ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageSelected(int position) {
    }
}
