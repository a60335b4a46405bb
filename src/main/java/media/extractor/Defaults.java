/*
 * Holds a zero flags constant; class loading constructs one object with argument 17.
 */
package media.extractor;

public final class Defaults {
    public static final int DEFAULT_FLAGS = 0;

    static {
        new m4.m_2(17);
    }
}
