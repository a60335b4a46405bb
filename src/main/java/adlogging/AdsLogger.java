package adlogging;

/**
 * The ads log (adsutil.Logger) under another name.
 */
public final class AdsLogger {
    public static void logError(String message, Throwable error) {
        adsutil.Logger.logError(message, error);
    }
}
