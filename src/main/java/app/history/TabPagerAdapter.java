package app.history;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import checks.Checks;

import java.util.ArrayList;

/**
 * fragments and titles are parallel lists. Only addFragment grows them, and it always grows both
 * together, so index i names fragment i.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();

    public TabPagerAdapter(FragmentManager manager) {
        super(manager);
        Checks.checkNotNull(manager);
    }

    public final void addFragment(Fragment fragment, String title) {
        Log.d("PagerAdapter", "addFrag: ");
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getCount() {
        Log.d("PagerAdapter", "mFragmentList: " + this.fragments.size());
        // The page count is the fragment count, which equals the title count while addFragment is the
        // only writer.
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        Log.d("PagerAdapter", "getPageTitle: ");
        // Throws IndexOutOfBoundsException for a position outside the added titles.
        return (CharSequence) this.titles.get(position);
    }
}
