package app.history;

import android.util.Log;

import androidx.fragment.app.j0_2;
import androidx.fragment.app.q;
import androidx.fragment.app.r0_2;

import checks.Checks;

import java.util.ArrayList;

/**
 * fragments and titles are parallel lists. Only addFrag grows them, and it always grows both
 * together, so index i names fragment i.
 */
public final class TabPagerAdapter extends r0_2 {
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();

    public TabPagerAdapter(j0_2 manager) {
        super(manager);
        Checks.checkNotNull(manager);
    }

    public final void addFrag(q fragment, String title) {
        Log.d("PagerAdapter", "addFrag: ");
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public final int c() {
        Log.d("PagerAdapter", android.support.v4.media.c_2.g("mFragmentList: ").append(this.fragments.size()).toString());
        // The page count is the fragment count, which equals the title count while addFrag is the
        // only writer.
        return this.fragments.size();
    }

    @Override
    public final CharSequence d(int position) {
        Log.d("PagerAdapter", "getPageTitle: ");
        // Throws IndexOutOfBoundsException for a position outside the added titles.
        return (CharSequence) this.titles.get(position);
    }
}
