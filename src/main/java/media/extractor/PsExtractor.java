/*
 * Demultiplexes an MPEG program stream. read is called repeatedly and returns 0 to be called
 * again, 1 to ask for a jump to positionHolder.position, and -1 at the end. With a known stream
 * length it first finds the last and then the first SCR in the final and first 20000 bytes to
 * compute a duration, then publishes a binary-search seek map or an unseekable one. After that it
 * walks start codes, skipping headers and stray bytes, and hands each PES packet's payload and
 * decoded time to a per-stream-id reader; all readers share one TimestampAdjuster.
 */
package media.extractor;

import android.util.SparseArray;

import java.util.List;

import util.Assertions;

public final class PsExtractor implements Extractor {
    private static final int PACK_START_CODE = 442;
    public PsBinarySearchSeeker psSeeker;
    public ExtractorOutput output;
    public final PsDurationReader durationReader = new PsDurationReader();
    public boolean hasAudioTrack;
    public boolean hasVideoTrack;
    public final ParsableByteArray packetBuffer = new ParsableByteArray(4096);
    /**
     * Once set, no new stream readers are created and endTracks has been called.
     */
    public boolean reachedDataLimit;
    public final TimestampAdjuster timestampAdjuster = new TimestampAdjuster();
    /**
     * Readers keyed by PES stream id; packets for ids without a reader are skipped.
     */
    public final SparseArray<PesReader> payloadReaders = new SparseArray<>();
    /**
     * Input position at which the most recent new stream reader was created; it bounds the track
     * search.
     */
    public long streamStartPosition;
    public boolean seekMapCreated;

    @Override
    public final void seek(long position, long timeUs) {
        long firstSampleTimestampUs;
        TimestampAdjuster timestampAdjuster = this.timestampAdjuster;
        synchronized (timestampAdjuster) {
            firstSampleTimestampUs = timestampAdjuster.timestampOffsetUs;
        }
        // No sample has been adjusted since the last reset, so restart the timeline so the next
        // sample maps to timeUs.
        if (firstSampleTimestampUs == -9223372036854775807L) {
            timestampAdjuster.reset(timeUs);
        } else {
            long firstSampleUs = timestampAdjuster.getFirstSampleTimestampUs();
            // A known first-sample time other than 0 and timeUs restarts at timeUs; with a
            // first-sample time of 0 the existing offset is kept, so times stay on one scale
            // across seeks.
            if (firstSampleUs != -9223372036854775807L && firstSampleUs != 0 && firstSampleUs != timeUs) {
                timestampAdjuster.reset(timeUs);
            }
        }
        if (this.psSeeker != null) {
            this.psSeeker.setSeekTargetUs(timeUs);
        }
        // Clearing seenFirstDts lets the next packet's DTS set the timing again, and each payload
        // reader is reset through its seek.
        for (int i = 0; i < this.payloadReaders.size(); i++) {
            PesReader pesReader = this.payloadReaders.valueAt(i);
            pesReader.seenFirstDts = false;
            pesReader.pesPayloadReader.seek();
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final Extractor getUnderlyingImplementation() {
        return this;
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        boolean result = false;
        byte[] scratch = new byte[14];
        // Input must be a DefaultExtractorInput; the cast fails for any other type.
        DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) input;
        defaultExtractorInput.peekFully(scratch, 0, 14, false);
        if (PACK_START_CODE != (((scratch[0] & 255) << 24) | ((scratch[1] & 255) << 16) | ((scratch[2] & 255) << 8) | (scratch[3] & 255))) {
            return false;
        }
        // Each of these tests requires given bits of the 14-byte header to hold fixed values; any
        // mismatch rejects the input.
        if ((scratch[4] & 196) != 68) {
            return false;
        }
        if ((scratch[6] & 4) != 4) {
            return false;
        }
        if ((scratch[8] & 4) != 4) {
            return false;
        }
        if ((scratch[9] & 1) != 1) {
            return false;
        }
        if ((scratch[12] & 3) != 3) {
            return false;
        }
        // The low three bits of byte 13 count extra bytes to pass over; the bytes after them must
        // read 0, 0, 1, the prefix read() also tests for start codes.
        defaultExtractorInput.advancePeekPosition(scratch[13] & 7, false);
        defaultExtractorInput.peekFully(scratch, 0, 3, false);
        if ((((scratch[0] & 255) << 16) | ((scratch[1] & 255) << 8) | (scratch[2] & 255)) == 1) {
            result = true;
        }
        return result;
    }

    @Override
    public final List getSniffFailureDetails() {
        return RegularImmutableList.EMPTY;
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws ParserException {
        Assertions.checkStateNotNull(this.output);
        DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) input;
        long length = defaultExtractorInput.streamLength;
        long scrValue = -9223372036854775807L;
        long targetPosition = 0L;
        // Length -1 means unknown, so the duration scan is skipped and the seek map ends up
        // unseekable.
        if (length != -1) {
            PsDurationReader psDurationReader = this.durationReader;
            if (!psDurationReader.isDurationRead) {
                // The scan reads the last SCR first, then the first; each step returns 0 after
                // scanning at the right position, or 1 to jump there.
                if (psDurationReader.isLastScrValueRead) {
                    // No SCR was found near the end, so finishReadDuration runs without computing
                    // a duration.
                    if (psDurationReader.lastScrValue == -9223372036854775807L) {
                        psDurationReader.finishReadDuration(defaultExtractorInput);
                        return 0;
                    }
                    if (psDurationReader.isFirstScrValueRead) {
                        if (psDurationReader.firstScrValue != -9223372036854775807L) {
                            TimestampAdjuster scrTimestampAdjuster = psDurationReader.scrTimestampAdjuster;
                            // Adjusting the first SCR fixes the offset and reference time, so
                            // unwrapping the last SCR afterwards counts wraps relative to it; the
                            // difference is the duration in microseconds.
                            long firstScrUs = scrTimestampAdjuster.ptsToAdjustedUs(psDurationReader.firstScrValue);
                            psDurationReader.durationUs = scrTimestampAdjuster.unwrapPtsToUs(psDurationReader.lastScrValue) - firstScrUs;
                        }
                        psDurationReader.finishReadDuration(defaultExtractorInput);
                        return 0;
                    }
                    // Scans at most 20000 bytes, or the whole stream if it is shorter.
                    int bytesToSearch = (int) Math.min(20000L, length);
                    if (defaultExtractorInput.position == 0L) {
                        psDurationReader.packetBuffer.reset(bytesToSearch);
                        defaultExtractorInput.peekBufferPosition = 0;
                        defaultExtractorInput.peekFully(psDurationReader.packetBuffer.data, 0, bytesToSearch, false);
                        ParsableByteArray scanBuffer = psDurationReader.packetBuffer;
                        int searchPosition = scanBuffer.position;
                        int searchLimit = scanBuffer.limit;
                        // Stops 3 short of the limit so a 4-byte value always fits; the first pack
                        // with a valid SCR wins.
                        for (; searchPosition < searchLimit - 3; searchPosition++) {
                            if (PsDurationReader.peekIntAtPosition(searchPosition, scanBuffer.data) == PACK_START_CODE) {
                                scanBuffer.setPosition(searchPosition + 4);
                                long scr = PsDurationReader.readScrValueFromPack(scanBuffer);
                                if (scr != -9223372036854775807L) {
                                    scrValue = scr;
                                    break;
                                }
                            }
                        }
                        psDurationReader.firstScrValue = scrValue;
                        psDurationReader.isFirstScrValueRead = true;
                        return 0;
                    }
                } else {
                    int bytesToSearch = (int) Math.min(20000L, length);
                    // The target is the start of the final window; read returns 1 below until the
                    // input sits there.
                    targetPosition = length - bytesToSearch;
                    if (defaultExtractorInput.position == targetPosition) {
                        psDurationReader.packetBuffer.reset(bytesToSearch);
                        defaultExtractorInput.peekBufferPosition = 0;
                        defaultExtractorInput.peekFully(psDurationReader.packetBuffer.data, 0, bytesToSearch, false);
                        ParsableByteArray scanBuffer = psDurationReader.packetBuffer;
                        int searchStart = scanBuffer.position;
                        // Scans backward from the last full 4-byte position so the pack nearest
                        // the end wins; packs with an unset SCR are passed over.
                        for (int searchPosition = scanBuffer.limit - 4; searchPosition >= searchStart; searchPosition--) {
                            if (PsDurationReader.peekIntAtPosition(searchPosition, scanBuffer.data) == PACK_START_CODE) {
                                scanBuffer.setPosition(searchPosition + 4);
                                long scr = PsDurationReader.readScrValueFromPack(scanBuffer);
                                if (scr != -9223372036854775807L) {
                                    scrValue = scr;
                                    break;
                                }
                            }
                        }
                        psDurationReader.lastScrValue = scrValue;
                        psDurationReader.isLastScrValueRead = true;
                        return 0;
                    }
                }
                // When the last SCR is already known, targetPosition is still 0 here, so this asks
                // for a jump back to the stream start for the first-SCR scan.
                positionHolder.position = targetPosition;
                return 1;
            }
        }
        // Built once, after the duration scan or right away for unknown length; an unset duration
        // gives an Unseekable map.
        if (!this.seekMapCreated) {
            this.seekMapCreated = true;
            PsDurationReader psDurationReader = this.durationReader;
            long durationUs = psDurationReader.durationUs;
            SeekMap seekMap;
            if (durationUs != -9223372036854775807L) {
                this.psSeeker = new PsBinarySearchSeeker(psDurationReader.scrTimestampAdjuster, durationUs, length);
                seekMap = this.psSeeker.seekMap;
            } else {
                seekMap = new Unseekable(durationUs, 0L);
            }
            this.output.seekMap(seekMap);
        }
        // A pending binary-search seek takes over read until the seeker completes it.
        if (this.psSeeker != null && this.psSeeker.seekOperationParams != null) {
            return this.psSeeker.handlePendingSeek(defaultExtractorInput, positionHolder);
        }
        // Rewinds the peek position to the read position before each start-code check.
        defaultExtractorInput.peekBufferPosition = 0;
        long peekBytesLeft;
        if (length != -1) {
            peekBytesLeft = length - defaultExtractorInput.getPeekPosition();
        } else {
            peekBytesLeft = -1;
        }
        // Fewer than 4 bytes left cannot hold a start code, so reading ends.
        if (peekBytesLeft != -1 && peekBytesLeft < 4) {
            return -1;
        }
        if (!defaultExtractorInput.peekFully(this.packetBuffer.data, 0, 4, true)) {
            return -1;
        }
        this.packetBuffer.setPosition(0);
        int nextStartCode = this.packetBuffer.readInt();
        // Start code 441 ends reading.
        if (nextStartCode == 441) {
            return -1;
        }
        if (nextStartCode == PACK_START_CODE) {
            // The 4 start-code bytes are already peeked, so these 10 are pack bytes 4 to 13 and
            // index 9 is the byte 13 sniff uses; low bits of 2 skip 16 bytes.
            defaultExtractorInput.peekFully(this.packetBuffer.data, 0, 10, false);
            this.packetBuffer.setPosition(9);
            defaultExtractorInput.skipFully((this.packetBuffer.readUnsignedByte() & 7) + 14);
            return 0;
        } else if (nextStartCode == 443) {
            // Skips a 443 header: 4 start-code bytes, the 2-byte length field and the length
            // itself, so length 12 skips 18.
            defaultExtractorInput.peekFully(this.packetBuffer.data, 0, 2, false);
            this.packetBuffer.setPosition(0);
            defaultExtractorInput.skipFully(this.packetBuffer.readUnsignedShort() + 6);
            return 0;
        } else if ((nextStartCode >> 8) != 1) {
            defaultExtractorInput.skipFully(1);
            return 0;
        } else {
            int streamId = nextStartCode & 255;
            PesReader pesReader = this.payloadReaders.get(streamId);
            // New stream ids get readers only until the data limit is reached.
            if (!this.reachedDataLimit) {
                if (pesReader == null) {
                    ElementaryStreamReader elementaryStreamReader = null;
                    // 189 gets an Ac3Reader, ids 192 to 223 an MpegAudioReader, ids 224 to 239 an
                    // H262Reader; other ids get none and are skipped.
                    if (streamId == 189) {
                        elementaryStreamReader = new Ac3Reader(null, 0);
                        this.hasAudioTrack = true;
                        this.streamStartPosition = defaultExtractorInput.position;
                    } else if ((streamId & 224) == 192) {
                        elementaryStreamReader = new MpegAudioReader(null, 0);
                        this.hasAudioTrack = true;
                        this.streamStartPosition = defaultExtractorInput.position;
                    } else if ((streamId & 240) == 224) {
                        elementaryStreamReader = new H262Reader(null);
                        this.hasVideoTrack = true;
                        this.streamStartPosition = defaultExtractorInput.position;
                    }
                    if (elementaryStreamReader != null) {
                        elementaryStreamReader.createTracks(this.output, new TrackIdGenerator(Integer.MIN_VALUE, streamId, 256));
                        pesReader = new PesReader(elementaryStreamReader, this.timestampAdjuster);
                        this.payloadReaders.put(streamId, pesReader);
                    }
                }
                long maxSearchPosition;
                // With both audio and video found, track search stops 8192 bytes after the latest
                // new stream; otherwise after 1048576 bytes of input.
                if (this.hasAudioTrack && this.hasVideoTrack) {
                    maxSearchPosition = this.streamStartPosition + 8192;
                } else {
                    maxSearchPosition = 1048576;
                }
                if (defaultExtractorInput.position > maxSearchPosition) {
                    this.reachedDataLimit = true;
                    this.output.endTracks();
                }
            }
            defaultExtractorInput.peekFully(this.packetBuffer.data, 0, 2, false);
            this.packetBuffer.setPosition(0);
            // The length field counts bytes after itself, so adding 6 covers the start code and
            // the field: 2000 becomes 2006.
            int payloadLength = this.packetBuffer.readUnsignedShort() + 6;
            if (pesReader == null) {
                defaultExtractorInput.skipFully(payloadLength);
            } else {
                this.packetBuffer.reset(payloadLength);
                defaultExtractorInput.readFully(this.packetBuffer.data, 0, payloadLength, false);
                // Skips the start code and length field to reach the 3 fixed header bytes.
                this.packetBuffer.setPosition(6);
                ParsableByteArray pesData = this.packetBuffer;
                long timeUs = 0L;
                pesData.readBytes(pesReader.pesScratch.data, 0, 3);
                pesReader.pesScratch.setPosition(0);
                pesReader.pesScratch.skipBits(8);
                pesReader.ptsFlag = pesReader.pesScratch.readBit();
                pesReader.dtsFlag = pesReader.pesScratch.readBit();
                pesReader.pesScratch.skipBits(6);
                // The second byte carries the PTS and DTS flags in its top two bits; the third
                // gives the length of the optional fields that follow.
                int extendedHeaderLength = pesReader.pesScratch.readBits(8);
                // Keeps at most the scratch size of optional fields and skips the rest, never past
                // the packet end.
                int scratchLength = Math.min(extendedHeaderLength, pesReader.pesScratch.data.length);
                pesData.readBytes(pesReader.pesScratch.data, 0, scratchLength);
                pesData.setPosition(Math.min(pesData.position + (extendedHeaderLength - scratchLength), pesData.limit));
                pesReader.pesScratch.setPosition(0);
                if (pesReader.ptsFlag) {
                    pesReader.pesScratch.skipBits(4);
                    // Rebuilds a 33-bit value from 3-, 15- and 15-bit parts, skipping the single
                    // bits between them; 15 bits shifted by 15 still fit in an int.
                    long pts32 = pesReader.pesScratch.readBits(3);
                    pesReader.pesScratch.skipBits(1);
                    int pts30 = pesReader.pesScratch.readBits(15) << 15;
                    pesReader.pesScratch.skipBits(1);
                    long pts15 = pesReader.pesScratch.readBits(15);
                    pesReader.pesScratch.skipBits(1);
                    // DTS is read only for the first packet after creation or seek; its result is
                    // discarded, but the call fixes the shared adjuster's offset and last time
                    // before the PTS is converted.
                    if (!pesReader.seenFirstDts && pesReader.dtsFlag) {
                        pesReader.pesScratch.skipBits(4);
                        int dts32 = pesReader.pesScratch.readBits(3);
                        pesReader.pesScratch.skipBits(1);
                        int dts30 = pesReader.pesScratch.readBits(15) << 15;
                        pesReader.pesScratch.skipBits(1);
                        long dts15 = pesReader.pesScratch.readBits(15);
                        pesReader.pesScratch.skipBits(1);
                        pesReader.timestampAdjuster.ptsToAdjustedUs((long) dts32 << 30 | dts30 | dts15);
                        pesReader.seenFirstDts = true;
                    }
                    timeUs = pesReader.timestampAdjuster.ptsToAdjustedUs(pts32 << 30 | pts30 | pts15);
                }
                // timeUs stays 0 when the packet has no PTS; flags 4 is passed to every reader.
                pesReader.pesPayloadReader.packetStarted(4, timeUs);
                pesReader.pesPayloadReader.consume(pesData);
                pesReader.pesPayloadReader.packetFinished(false);
                // Restores the limit to the full backing array after the packet-sized view used
                // above.
                this.packetBuffer.setLimit(this.packetBuffer.data.length);
            }
            return 0;
        }
    }
}
