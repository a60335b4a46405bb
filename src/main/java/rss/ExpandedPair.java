/*
 * Value object for one element of an expanded row: a left and a right data character plus the
 * finder pattern between them. Equality and hashing use all three fields and treat two nulls as
 * equal.
 */
package rss;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

public final class ExpandedPair {

    public final DataCharacter a;
    public final DataCharacter b;
    public final FinderPattern c;

    public ExpandedPair(DataCharacter leftChar, DataCharacter rightChar, FinderPattern finderPattern) {
        this.a = leftChar;
        this.b = rightChar;
        this.c = finderPattern;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ExpandedPair)) {
            return false;
        }

        ExpandedPair another = (ExpandedPair) obj;
        return (a == null ? another.a == null : a.equals(another.a))
                && (b == null ? another.b == null : b.equals(another.b))
                && (c == null ? another.c == null : c.equals(another.c))
        ;
    }

    @Override
    public final int hashCode() {
        // XOR of the three hashes, with each null counted as 0. Swapping a and b gives the same
        // hash, but equals still tells the two pairs apart.
        return (a == null ? 0 : a.hashCode())
                ^ (b == null ? 0 : b.hashCode())
                ^ (c == null ? 0 : c.hashCode());
    }

    @Override
    public final String toString() {
        // Shows the finder pattern by its value only, or null when it is absent.
        return "[ " + a + " , " + b + " : " + (c == null ? "null" : Integer.valueOf(c.getValue())) + " ]";
    }
}
