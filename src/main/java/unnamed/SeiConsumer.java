package unnamed;

import androidx.media3.common.util.ParsableByteArray;

/** Takes one SEI message payload with the presentation time of the sample that carried it. */
public interface SeiConsumer {
    void onSample(long presentationTimeUs, ParsableByteArray seiBuffer);
}
