package ca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

import java.util.ArrayList;

import org.junit.Test;

/** a_2 is an RSS Expanded pair, b_2 a row of pairs. */
public class ExpandedPairTest {

    private static a_2 pair(int value) {
        return new a_2(new DataCharacter(5, 1), new DataCharacter(7, 2),
                new FinderPattern(value, new int[]{0, 10}, 0, 10, 7));
    }

    @Test
    public void pairPrintsAndCompares() {
        assertEquals("[ 5(1) , 7(2) : 3 ]", pair(3).toString());
        assertEquals(pair(3), pair(3));
        assertEquals(pair(3).hashCode(), pair(3).hashCode());
        assertNotEquals(pair(3), pair(4));
        assertEquals("[ null , null : null ]", new a_2(null, null, null).toString());
        assertEquals(new a_2(null, null, null), new a_2(null, null, null));
    }

    @Test
    public void rowComparesItsPairsOnly() {
        ArrayList<a_2> pairs = new ArrayList<>();
        pairs.add(pair(3));
        b_2 row = new b_2(1, pairs);
        assertEquals(row, new b_2(2, pairs));
        assertEquals("{ [[ 5(1) , 7(2) : 3 ]] }", row.toString());
        pairs.clear();
        assertEquals(1, row.a.size());
        assertNotEquals(row, new b_2(1, pairs));
    }
}
