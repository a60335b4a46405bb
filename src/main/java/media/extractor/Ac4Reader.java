/*
 * Splits an AC-4 elementary stream into samples: consume finds the two-byte sync word, collects a
 * 16-byte header, parses it for sample rate, frame size and sample count, then copies the rest of
 * the frame to the track output. The fields state, bytesRead and lastByteWasAc carry progress
 * across calls, so a frame may span many input buffers. createTracks must run before consume, and
 * packetStarted must supply a time before the first frame completes.
 */
package media.extractor;

import audio.Ac4Util;
import util.Assertions;

public final class Ac4Reader implements ElementaryStreamReader {
    /**
     * Length of one frame in microseconds, recomputed from each header; pesPts advances by it
     * after every frame.
     */
    public long sampleDurationUs;
    public TrackOutput trackOutput;
    /**
     * The 16-byte array is shared with headerBuffer. Bytes written through headerBuffer are parsed
     * bit by bit through headerBits.
     */
    public final ParsableBitArray headerBits = new ParsableBitArray(16, new byte[16]);
    public final ParsableByteArray headerBuffer = new ParsableByteArray(headerBits.data);
    /**
     * 0 hunts for the sync word, 1 fills the header, any other value copies frame bytes; seek and
     * a finished frame return it to 0.
     */
    public int state = 0;
    /**
     * Bytes of the current frame taken so far, header included, so it runs from 2 after sync up to
     * frameSize.
     */
    public int bytesRead = 0;
    public boolean lastByteWasAc = false;
    /**
     * Time of the next frame in microseconds; -9223372036854775807 marks it unset, as after seek.
     */
    public long pesPts = -9223372036854775807L;
    public String formatId;
    public Format format;
    public int frameSize;
    public final String language;
    public final int roleFlags;

    @Override
    public final void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        // generateNewId must come first; formatId and trackId are read only after it, each behind
        // a maybeThrowUninitializedError check.
        idGenerator.generateNewId();
        idGenerator.maybeThrowUninitializedError();
        formatId = idGenerator.formatId;
        idGenerator.maybeThrowUninitializedError();
        trackOutput = extractorOutput.track(idGenerator.trackId, 1);
    }

    @Override
    public final void packetStarted(int flags, long pesTimeUs) {
        // Flags are ignored; when one packet holds several frames, the later ones get times
        // advanced from this one by sampleDurationUs.
        pesPts = pesTimeUs;
    }

    @Override
    public final void packetFinished(boolean isEndOfInput) {
    }

    @Override
    public final void seek() {
        state = 0;
        bytesRead = 0;
        lastByteWasAc = false;
        pesPts = -9223372036854775807L;
    }

    public Ac4Reader(String language, int roleFlags) {
        this.language = language;
        this.roleFlags = roleFlags;
    }

    @Override
    public final void consume(ParsableByteArray data) {
        Assertions.checkStateNotNull(trackOutput);
        while (data.limit - data.position > 0) {
            int bytesToRead;
            switch (state) {
                case 0:
                    // Look for the sync word 0xAC40 or 0xAC41.
                    while (data.limit - data.position > 0) {
                        if (!lastByteWasAc) {
                            // lastByteWasAc is kept between calls, so a sync
                            // word split across two consume calls is still found.
                            lastByteWasAc = data.readUnsignedByte() == 172;
                            continue;
                        }
                        int readByte = data.readUnsignedByte();
                        lastByteWasAc = readByte == 172;
                        // Only 0xAC followed by 64 or 65 matches; a repeated 0xAC keeps
                        // lastByteWasAc set, so 0xAC 0xAC 0x40 still matches on its last two
                        // bytes.
                        if (readByte == 64 || readByte == 65) {
                            state = 1;
                            byte[] headerData = this.headerBuffer.data;
                            // The two sync bytes are put back at the start of the header (-84 is
                            // 0xAC as a signed byte) so the parser and the emitted sample both
                            // begin at the frame's first byte.
                            headerData[0] = -84;
                            headerData[1] = (byte) (readByte == 65 ? 65 : 64);
                            this.bytesRead = 2;
                            break;
                        }
                    }
                    break;
                case 1:
                    byte[] headerBytes = this.headerBuffer.data;
                    // Takes only what is missing up to 16: with 2 bytes held and 5 available, all
                    // 5 are read and bytesRead becomes 7.
                    bytesToRead = Math.min(data.limit - data.position, 16 - this.bytesRead);
                    data.readBytes(headerBytes, this.bytesRead, bytesToRead);
                    this.bytesRead = bytesToRead + this.bytesRead;
                    if (this.bytesRead == 16) {
                        this.headerBits.setPosition(0);
                        SyncFrameInfo syncFrameInfo = Ac4Util.parseAc4SyncframeInfo(this.headerBits);
                        // A new Format is built and sent only when none exists or the current one
                        // differs from a stereo audio/ac4 format at the header's rate, so repeated
                        // identical headers send nothing.
                        if (this.format == null || 2 != this.format.channelCount || syncFrameInfo.sampleRate != this.format.sampleRate || !"audio/ac4".equals(this.format.sampleMimeType)) {
                            Builder builder = new Builder();
                            builder.id = this.formatId;
                            builder.setSampleMimeType("audio/ac4");
                            builder.channelCount = 2;
                            builder.sampleRate = syncFrameInfo.sampleRate;
                            builder.language = this.language;
                            builder.roleFlags = this.roleFlags;
                            this.format = new Format(builder);
                            this.trackOutput.format(this.format);
                        }
                        this.frameSize = syncFrameInfo.frameSize;
                        // Widened to long before multiplying so the product cannot overflow int;
                        // 2048 samples at 48000 Hz give 2048000000 / 48000 = 42666 µs, rounded
                        // down.
                        this.sampleDurationUs = ((long) syncFrameInfo.sampleCount) * 1000000;
                        this.sampleDurationUs /= this.format.sampleRate;
                        // The header goes out as the start of the sample, since bytesRead already
                        // counts its 16 bytes toward frameSize.
                        this.headerBuffer.setPosition(0);
                        this.trackOutput.sampleData(16, this.headerBuffer);
                        this.state = 2;
                        break;
                    }
                    break;
                default:
                    // Copies at most the rest of the frame, leaving any later bytes in data for
                    // the next sync search.
                    bytesToRead = Math.min(data.limit - data.position, this.frameSize - this.bytesRead);
                    this.trackOutput.sampleData(bytesToRead, data);
                    this.bytesRead += bytesToRead;
                    if (this.bytesRead == this.frameSize) {
                        // Fails if no packet time has arrived since construction or the last seek.
                        Assertions.checkState(this.pesPts != -9223372036854775807L);
                        this.trackOutput.sampleMetadata(this.pesPts, 1, this.frameSize, 0, null);
                        this.pesPts += this.sampleDurationUs;
                        this.state = 0;
                        break;
                    }
                    break;
            }
        }
    }
}
