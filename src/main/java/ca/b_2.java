package ca;

import java.util.ArrayList;

public final class b_2 {

    public final ArrayList a;
    public final int b;
    public final boolean c;

    public b_2(int count, ArrayList items) {
        // Copies the list, so later changes to the caller's list do not change this value.
        this.a = new ArrayList<>(items);
        this.b = count;
        this.c = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof b_2)) {
            return false;
        }

        b_2 value = (b_2) obj;
        // The count b is left out, so values differing only in count are equal.
        return a.equals(value.a)
                && (c == value.c);
    }

    @Override
    public final int hashCode() {
        return a.hashCode() ^ Boolean.valueOf(c).hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + a + " }";
    }
}
