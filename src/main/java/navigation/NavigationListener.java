package navigation;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.MainActivity;

/**
 * Selects the tab page of the tapped bottom navigation item (scan, create, history, settings are
 * pages 0 to 3, the order MainActivity adds them in).
 */
public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public NavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        int page = id == R.id.navigation_scan ? 0 : id == R.id.navigation_create ? 1
                : id == R.id.navigation_history ? 2 : id == R.id.navigation_setting ? 3 : -1;
        ViewPager viewPager = activity.viewPager;
        // The listener is attached before the pager is looked up.
        if (page < 0 || viewPager == null) {
            return false;
        }
        viewPager.setCurrentItem(page);
        return true;
    }
}
