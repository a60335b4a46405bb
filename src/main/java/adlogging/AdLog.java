package adlogging;

/**
 * The ads log under another name.
 */
public final class AdLog extends logging.Logger {
}
