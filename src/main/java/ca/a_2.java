package ca;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

public final class a_2 {

    public final DataCharacter a;
    public final DataCharacter b;
    public final FinderPattern c;

    public a_2(DataCharacter first, DataCharacter second, FinderPattern third) {
        this.a = first;
        this.b = second;
        this.c = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof a_2)) {
            return false;
        }

        a_2 another = (a_2) obj;
        // Each field is compared null-safely, so null matches only null and two instances with all
        // fields null are equal.
        return (a == null ? another.a == null : a.equals(another.a))
                && (b == null ? another.b == null : b.equals(another.b))
                && (c == null ? another.c == null : c.equals(another.c))
        ;
    }

    @Override
    public final int hashCode() {
        // A null field adds 0, in line with equals; XOR ignores order, so swapping a and b gives
        // the same hash.
        return (a == null ? 0 : a.hashCode())
                ^ (b == null ? 0 : b.hashCode())
                ^ (c == null ? 0 : c.hashCode());
    }

    @Override
    public final String toString() {
        return "[ " + a + " , " + b + " : " + (c == null ? "null" : Integer.valueOf(c.getValue())) + " ]";
    }
}
