// Stands in for the media library's audio.Ac4Util (not served under this name): decodes an AC-4
// sync frame header (ETSI TS 103 190) into its sample rate, frame size and samples per frame.
package audio;

import media.extractor.ParsableBitArray;
import media.extractor.SyncFrameInfo;

public final class Ac4Util {
    /** Samples per frame at 48 kHz by frame rate index; index 13 is also the one 44.1 kHz rate. */
    private static final int[] SAMPLE_COUNT = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    public static SyncFrameInfo parseAc4SyncframeInfo(ParsableBitArray data) {
        int syncWord = data.readBits(16);
        int frameSize = data.readBits(16);
        int headerSize = 4;
        if (frameSize == 0xFFFF) {
            frameSize = data.readBits(24);
            headerSize += 3;
        }
        frameSize += headerSize + (syncWord == 0xAC41 ? 2 : 0);
        data.skipBits(2);
        int sequenceCounter = data.readBits(10);
        if (data.readBit() && data.readBits(3) > 0) {
            data.skipBits(2);
        }
        int sampleRate = data.readBit() ? 48000 : 44100;
        int rateIndex = data.readBits(4);
        int sampleCount = 0;
        if (rateIndex == 13 || (sampleRate == 48000 && rateIndex < 13)) {
            sampleCount = SAMPLE_COUNT[rateIndex];
        }
        // Rates that are not a whole number of samples per frame carry one extra sample in some
        // frames of each five-frame cycle.
        int cycle = sequenceCounter % 5;
        if (sampleRate == 48000 && (rateIndex == 3 && (cycle == 1 || cycle == 3 || cycle == 4)
                || rateIndex == 8 && cycle > 0 || rateIndex == 11 && (cycle == 2 || cycle == 4))) {
            sampleCount++;
        }
        return new SyncFrameInfo(sampleRate, frameSize, sampleCount);
    }
}
