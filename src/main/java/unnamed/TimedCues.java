package unnamed;

import androidx.media3.extractor.text.CuesWithTiming;
import java.util.List;

/** The cues shown from a start time for a duration. */
public final class TimedCues extends CuesWithTiming {
    public TimedCues(long startTimeUs, long durationUs, List cues) {
        super(cues, startTimeUs, durationUs);
    }
}
