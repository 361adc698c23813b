/*
 * Forwards TrackOutput calls to an upstream target, with a switch that can redirect all sample
 * data to a FallbackSink. Format changes always go to the target. Every sample write, read, load,
 * append and metadata call goes through currentOutput(), which reads the usingFallback flag on
 * each call.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DelegatingTrackOutput implements TrackOutput {
    public final UpstreamTarget primaryTarget;
    /**
     * The constructor sets both target fields to the same object. format uses primaryTarget, and
     * the sample calls use initialTarget.
     */
    public final UpstreamTarget initialTarget;
    public final FallbackSink fallbackTarget;
    /**
     * An AtomicBoolean, so a change made on one thread is seen by the next currentOutput() call on
     * another thread.
     */
    public final AtomicBoolean usingFallback;

    public DelegatingTrackOutput(UpstreamTarget target) {
        this.primaryTarget = target;
        this.initialTarget = target;
        this.fallbackTarget = new FallbackSink();
        this.usingFallback = new AtomicBoolean(false);
    }

    @Override // unnamed.TrackOutput
    public final void format(MediaFormat2 format) {
        // Not routed through currentOutput(), so the target keeps receiving format even while
        // samples go to the fallback.
        this.primaryTarget.format(format);
    }

    @Override // unnamed.TrackOutput
    public final void writeSampleData(SampleData reader, int bufferSize, int peek) {
        currentOutput().writeSampleData(reader, bufferSize, peek);
    }

    @Override // unnamed.TrackOutput
    public final int readSampleData(DataInput source, int offset, boolean sampleDataRequired) throws IOException {
        return currentOutput().readSampleData(source, offset, sampleDataRequired);
    }

    @Override // unnamed.TrackOutput
    public final int loadSampleData(DataInput source, int offset, boolean allowEndOfInput) throws IOException {
        return currentOutput().loadSampleData(source, offset, allowEndOfInput);
    }

    @Override // unnamed.TrackOutput
    public final void appendSampleData(int size, SampleData buffer) {
        currentOutput().appendSampleData(size, buffer);
    }

    @Override // unnamed.TrackOutput
    public final void sampleMetadata(long presentationTimeUs, int endOffset, int sampleSize, int flags, CryptoInfo cryptoInfo) {
        currentOutput().sampleMetadata(presentationTimeUs, endOffset, sampleSize, flags, cryptoInfo);
    }

    // Once usingFallback is set, sample writes go to the fallback sink instead of the target.
    public final TrackOutput currentOutput() {
        return this.usingFallback.get() ? this.fallbackTarget : this.initialTarget;
    }
}
