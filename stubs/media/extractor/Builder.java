// Stands in for the media library's Format.Builder (not served under this name).
package media.extractor;

public final class Builder {
    public String id;
    public String language;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int roleFlags;
    public String sampleMimeType;

    public Builder setSampleMimeType(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
        return this;
    }
}
