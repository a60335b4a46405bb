package logging;

/**
 * The ads log (adsutil.Logger) under another name: error = logError.
 */
public class Logger {
    public static void error(String message, Throwable error) {
        adsutil.Logger.logError(message, error);
    }
}
