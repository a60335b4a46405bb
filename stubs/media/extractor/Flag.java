// Stands in for the ads SDK's flag type (not served): a flag with its default value, read through mobileads.SettingsHolder.
package media.extractor;

public final class Flag {
    public final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
