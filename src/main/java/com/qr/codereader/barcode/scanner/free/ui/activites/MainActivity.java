/*
 * Main screen hosting four tab fragments in a ViewPager tied to a bottom navigation bar. Taps on
 * the bar go to NavigationListener, while swipes reach the page-change listener, which checks the
 * matching menu item. The order in which fragments are added to the adapter fixes the page index
 * each menu item maps to. Back shows a confirmation dialog instead of closing directly.
 */
package com.qr.codereader.barcode.scanner.free.ui.activites;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import androidx.viewpager.widget.ViewPager;

import app.history.TabPagerAdapter;

import checks.Checks;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.qrScannerFragment.MainScanFragment;

import app.history2.CreateFragment;
import app.history2.HistoryFragment;
import app.history2.SettingsFragment;

import app.listeners.DismissDialogListener;
import app.listeners.FinishActivityListener;

import navigation.NavigationListener;

public final class MainActivity extends AppCompatActivity {
    public BottomNavigationView bottomNavigationView;

    public ViewPager viewPager;

    public TabPagerAdapter pagerAdapter;
    /**
     * Built at field initialization with this activity and attached to the bar in onCreate.
     */
    public NavigationListener navigationListener = new NavigationListener(this);


    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        this.bottomNavigationView = findViewById(R.id.nav_view);


        Checks.checkNotNull(this.bottomNavigationView);
        this.bottomNavigationView.setOnNavigationItemSelectedListener(this.navigationListener);
        // Scan is checked first, matching page 0, which the pager shows at start.
        this.bottomNavigationView.getMenu().findItem(R.id.navigation_scan).setChecked(true);
        this.viewPager = findViewById(R.id.view_pager);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        this.pagerAdapter = adapter;
        // Insertion order fixes the page indexes: 0 Scan, 1 Generate, 2 History, 3 Settings, and
        // onPageSelected relies on them.
        adapter.addFragment(new MainScanFragment(), "Scan");
        adapter.addFragment(new CreateFragment(), "Generate");
        adapter.addFragment(new HistoryFragment(), "History");
        adapter.addFragment(new SettingsFragment(), "Settings");
        Checks.checkNotNull(this.viewPager);
        this.viewPager.setAdapter(this.pagerAdapter);
        // A limit of 3 keeps the other three pages alive beside the current one, so no tab's
        // fragment is torn down when switching tabs.
        this.viewPager.setOffscreenPageLimit(3);
        if (this.viewPager != null) {
            // Keeps the bottom navigation selection in sync with the swiped page
            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                // Maps the page index to its menu item; swiping to page 2 checks
                // navigation_history, and any index outside 0 to 3 changes nothing.
                public void onPageSelected(int position) {
                    if (position != 0) {
                        if (position != 1) {
                            if (position != 2) {
                                if (position != 3) {
                                    return;
                                }
                                BottomNavigationView navigationView = MainActivity.this.bottomNavigationView;
                                Checks.checkNotNull(navigationView);
                                navigationView.getMenu().findItem(R.id.navigation_setting).setChecked(true);
                                return;
                            }
                            BottomNavigationView navigationView = MainActivity.this.bottomNavigationView;
                            Checks.checkNotNull(navigationView);
                            navigationView.getMenu().findItem(R.id.navigation_history).setChecked(true);
                            return;
                        }
                        BottomNavigationView navigationView = MainActivity.this.bottomNavigationView;
                        Checks.checkNotNull(navigationView);
                        navigationView.getMenu().findItem(R.id.navigation_create).setChecked(true);
                        return;
                    }
                    BottomNavigationView navigationView = MainActivity.this.bottomNavigationView;
                    Checks.checkNotNull(navigationView);
                    navigationView.getMenu().findItem(R.id.navigation_scan).setChecked(true);
                }

                public void onPageScrollStateChanged(int state) {
                }
            });
        }


    }


    /**
     * super is not called, so Back never closes the activity directly; leaving is left to the
     * dialog's Yes handler.
     */
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage("Are you sure You want to Exit?");
        // Not cancelable, so tapping outside the dialog or pressing Back does not dismiss it; only
        // a button closes it.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new FinishActivityListener(this));
        builder.setNegativeButton("No", new DismissDialogListener());


        builder.create().show();
    }

}
