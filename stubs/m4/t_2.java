// Stands in for the ads SDK's flag registry (not served): every flag reads as its default value.
package m4;

import media.extractor.qn;

public final class t_2 {
    public static final t_2 d = new t_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(qn flag) {
            return flag.a;
        }
    }
}
