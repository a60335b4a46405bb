// Stands in for the package-private Guava collection internals the media code names
// (RegularImmutableList, ImmutableSet, SingletonImmutableSet, RegularImmutableSet).
package media.extractor;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

final class RegularImmutableList {
    static final List<Object> EMPTY = Collections.emptyList();
}

class ImmutableSet extends AbstractSet<Object> {
    private final List<Object> items;

    /**
     * Keeps the given list without removing duplicates, unlike Guava's ImmutableSet, which holds
     * each element once.
     */
    ImmutableSet(List<Object> items) {
        this.items = items;
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}

final class SingletonImmutableSet extends ImmutableSet {
    SingletonImmutableSet(Object element) {
        super(Collections.singletonList(element));
    }
}

final class RegularImmutableSet extends ImmutableSet {
    static final RegularImmutableSet EMPTY = new RegularImmutableSet();

    private RegularImmutableSet() {
        super(Collections.emptyList());
    }
}
