// Stands in for the ads SDK's flag registry (not served): every flag reads as its default value.
package m4;

import media.extractor.Flag;

public final class FlagRegistry {
    public static final FlagRegistry d = new FlagRegistry();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Flag flag) {
            return flag.a;
        }
    }
}
