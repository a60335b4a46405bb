// Stands in for the media library's PsExtractor.PesReader (not served under this name); the
// extractor itself parses the PES header into these fields.
package media.extractor;

public final class PesReader {
    public final ElementaryStreamReader pesPayloadReader;
    public final TimestampAdjuster timestampAdjuster;
    public final ParsableBitArray pesScratch = new ParsableBitArray(64, new byte[64]);
    public boolean ptsFlag;
    public boolean dtsFlag;
    public boolean seenFirstDts;

    public PesReader(ElementaryStreamReader pesPayloadReader, TimestampAdjuster timestampAdjuster) {
        this.pesPayloadReader = pesPayloadReader;
        this.timestampAdjuster = timestampAdjuster;
    }
}
