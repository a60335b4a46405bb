// Stands in for the media library's Format (not served under this name).
package media.extractor;

public final class Format {
    public final String id;
    public final String language;
    public final int channelCount;
    public final int sampleRate;
    public final int roleFlags;
    public final String sampleMimeType;

    public Format(Builder builder) {
        id = builder.id;
        language = builder.language;
        channelCount = builder.channelCount;
        sampleRate = builder.sampleRate;
        roleFlags = builder.roleFlags;
        sampleMimeType = builder.sampleMimeType;
    }
}
