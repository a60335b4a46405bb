package config;

/**
 * The type label ("Text", "URL", ...) of the code being created. Each create screen sets it before
 * opening the preview, which shows it and stores it with the history record.
 */
public final class GeneratorConfig {
    public static String selectedType;
}
