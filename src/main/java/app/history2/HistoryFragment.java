/*
 * Hosts the history screen: a ViewPager with two pages, scan history and created history, linked
 * to a TabLayout. onCreateView inflates the layout and finds both views. onViewCreated then builds
 * the pager adapter, adds the pages, and connects the pager to the tabs.
 */
package app.history2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qr.codereader.barcode.scanner.free.R;

import app.history.TabPagerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryFragment extends Fragment {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // Both views must exist in the layout. If either is missing, the null checks in onViewCreated throw.
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Uses the child fragment manager, so the two pages are nested inside this fragment. Pages
        // are added in tab order: Scan at position 0, then Create at position 1.
        pagerAdapter = new TabPagerAdapter(this.getChildFragmentManager());
        pagerAdapter.addFragment(new ScanHistoryFragment(), "Scan");
        TabPagerAdapter tabAdapter = pagerAdapter;
        Intrinsics.checkNotNull(tabAdapter);
        tabAdapter.addFragment(new CreateHistoryFragment(), "Create");
        ViewPager pager = viewPager;
        Intrinsics.checkNotNull(pager);
        pager.setAdapter(pagerAdapter);

        TabLayout tabs = tabLayout;
        Intrinsics.checkNotNull(tabs);
        tabs.setupWithViewPager(viewPager);
        ViewPager listenedPager = viewPager;
        if (listenedPager != null) {
            // Every callback of this listener is empty, so page changes trigger nothing extra.
            listenedPager.addOnPageChangeListener(new HistoryPageChangeListener());
        }

    }

}
