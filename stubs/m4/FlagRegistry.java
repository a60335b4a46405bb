// Stands in for the ads SDK's flag registry (not served): every flag reads as its default value.
package m4;

import media.extractor.Flag;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final Values values = new Values();

    public static final class Values {
        public Object get(Flag flag) {
            return flag.defaultValue;
        }
    }
}
