package q4;

/**
 * The ads log (adsutil.Logger) under another name: h = logError.
 */
public final class k {
    public static void h(String message, Throwable error) {
        adsutil.Logger.logError(message, error);
    }
}
