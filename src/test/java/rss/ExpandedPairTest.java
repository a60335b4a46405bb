/*
 * Checks the text form and equality of ExpandedPair, including all-null parts, and that
 * ExpandedRow equality compares only pairs, with the row keeping its own copy of the list.
 */
package rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

import java.util.ArrayList;

import org.junit.Test;

/** An RSS Expanded pair and a row of pairs. */
public class ExpandedPairTest {

    private static ExpandedPair pair(int value) {
        // Only the finder pattern value varies between pairs, and it shows after the colon in the
        // text form.
        return new ExpandedPair(new DataCharacter(5, 1), new DataCharacter(7, 2),
                new FinderPattern(value, new int[]{0, 10}, 0, 10, 7));
    }

    @Test
    public void pairPrintsAndCompares() {
        assertEquals("[ 5(1) , 7(2) : 3 ]", pair(3).toString());
        assertEquals(pair(3), pair(3));
        assertEquals(pair(3).hashCode(), pair(3).hashCode());
        assertNotEquals(pair(3), pair(4));
        assertEquals("[ null , null : null ]", new ExpandedPair(null, null, null).toString());
        assertEquals(new ExpandedPair(null, null, null), new ExpandedPair(null, null, null));
    }

    @Test
    public void rowComparesItsPairsOnly() {
        ArrayList<ExpandedPair> pairs = new ArrayList<>();
        pairs.add(pair(3));
        ExpandedRow row = new ExpandedRow(1, pairs);
        assertEquals(row, new ExpandedRow(2, pairs));
        assertEquals("{ [[ 5(1) , 7(2) : 3 ]] }", row.toString());
        pairs.clear();
        // Clearing the caller's list leaves the row's one pair in place, so the row holds its own
        // list.
        assertEquals(1, row.pairs.size());
        assertNotEquals(row, new ExpandedRow(1, pairs));
    }
}
