package logging;

/**
 * The ads log under another name.
 */
public final class AdLog extends Logger {
}
