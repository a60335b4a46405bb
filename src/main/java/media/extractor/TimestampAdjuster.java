/*
 * Maps stream timestamps onto an output timeline: the first adjusted sample fixes an offset so
 * that it lands on firstSampleUs, and later samples reuse that offset. ptsToAdjustedUs and
 * unwrapPtsToUs take 33-bit tick values that may wrap, extend them past earlier wraps using the
 * last seen time, and scale them by 1000000/90000 into microseconds.
 */
package media.extractor;

public final class TimestampAdjuster {
    public long timestampOffsetUs;
    public long firstSampleUs;
    /**
     * Holds the last unadjusted time in microseconds passed to adjustSampleTimestamp; the wrap
     * logic converts it back to ticks.
     */
    public long lastPts;
    public final ThreadLocal<Long> threadLocalFirstSample = new ThreadLocal<>();

    public TimestampAdjuster() {
        reset(0);
    }

    public final synchronized void reset(long firstSampleUs) {
        this.firstSampleUs = firstSampleUs;
        long offsetUs;
        // Long.MAX_VALUE means no shift, so the offset is 0 at once; any other value leaves it
        // unset until the first sample.
        if (firstSampleUs == Long.MAX_VALUE) {
            offsetUs = 0;
        } else {
            offsetUs = -9223372036854775807L;
        }
        this.timestampOffsetUs = offsetUs;
        this.lastPts = -9223372036854775807L;
    }

    public final synchronized long adjustSampleTimestamp(long timeUs) {
        boolean hasOffset;
        synchronized (this) {
            hasOffset = this.timestampOffsetUs != -9223372036854775807L;
        }
        if (!hasOffset) {
            long firstSample = this.firstSampleUs;
            // 9223372036854775806 defers the first-sample time to the value the calling thread
            // stored in threadLocalFirstSample; if none was stored, unboxing throws.
            if (firstSample == 9223372036854775806L) {
                firstSample = this.threadLocalFirstSample.get().longValue();
            }
            // With firstSampleUs 0 and a first timeUs of 5000000 the offset is -5000000, so that
            // sample maps to 0 and a later 5040000 to 40000.
            this.timestampOffsetUs = firstSample - timeUs;
            notifyAll();
        }
        this.lastPts = timeUs;
        return this.timestampOffsetUs + timeUs;
    }

    public final synchronized long ptsToAdjustedUs(long pts) {
        synchronized (this) {
            if (pts != -9223372036854775807L) {
                if (this.lastPts != -9223372036854775807L) {
                    long lastPts90k = (this.lastPts * 90000) / 1000000;
                    // Picks whichever candidate, in the nearest wrap or the one below, lies closer
                    // to the last time: last 8589900000 ticks gives count 1, and pts 10000 becomes
                    // 8589944592, 44592 ticks away.
                    long closestWrapCount = (lastPts90k + 4294967296L) / 8589934592L;
                    long ptsWrapBelow = pts + ((closestWrapCount - 1) * 8589934592L);
                    pts += closestWrapCount * 8589934592L;
                    if (Math.abs(ptsWrapBelow - lastPts90k) < Math.abs(pts - lastPts90k)) {
                        pts = ptsWrapBelow;
                    }
                }
                pts = adjustSampleTimestamp((pts * 1000000) / 90000);
            }
        }
        return pts;
    }

    public final long unwrapPtsToUs(long pts) {
        synchronized (this) {
            if (pts == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            if (this.lastPts != -9223372036854775807L) {
                long lastPts90k = (this.lastPts * 90000) / 1000000;
                long wrapCount = lastPts90k / 8589934592L;
                // Picks the first candidate not earlier than the last time: last 100 ticks and pts
                // 50 give 8589934592 + 50; the result then passes through adjustSampleTimestamp,
                // which updates lastPts and perhaps the offset.
                long ptsSameWrap = (wrapCount * 8589934592L) + pts;
                pts = ((wrapCount + 1) * 8589934592L) + pts;
                if (ptsSameWrap >= lastPts90k) {
                    pts = ptsSameWrap;
                }
            }
            return adjustSampleTimestamp((pts * 1000000) / 90000);
        }
    }

    public final synchronized long getFirstSampleTimestampUs() {
        long firstSample;
        // Both special reset values report the unset sentinel instead of a time.
        if (this.firstSampleUs == Long.MAX_VALUE || this.firstSampleUs == 9223372036854775806L) {
            firstSample = -9223372036854775807L;
        } else {
            firstSample = this.firstSampleUs;
        }
        return firstSample;
    }
}
