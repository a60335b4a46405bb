package adsutil;

/**
 * The ads log under another name.
 */
public final class AdLogger extends Logger {
}
