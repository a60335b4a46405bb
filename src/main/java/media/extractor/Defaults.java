package media.extractor;

public final class Defaults {
    public static final int DEFAULT_FLAGS = 0;

    static {
        // Runs once, when this class is first initialized.
        dc2 instance = dc2.c;
        new m4.m_2(17);
    }
}
