/*
 * Holds a copied list of pairs and a count. equals and hashCode compare the pair list and the flag
 * c, and toString prints only the pairs.
 */
package rss;

import java.util.ArrayList;

public final class ExpandedRow {

    public final ArrayList pairs;
    public final int b;
    public final boolean c;

    public ExpandedRow(int count, ArrayList pairs) {
        // Copying the list keeps later changes to the caller's list out of this row.
        this.pairs = new ArrayList<>(pairs);
        this.b = count;
        this.c = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ExpandedRow)) {
            return false;
        }

        ExpandedRow value = (ExpandedRow) obj;
        return pairs.equals(value.pairs)
                && (c == value.c);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both use only the pair list and c.
        return pairs.hashCode() ^ Boolean.valueOf(c).hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + pairs + " }";
    }
}
