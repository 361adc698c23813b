package unnamed;

import androidx.media3.common.util.Clock;

/** media3's clock when it is the system clock, whose elapsed time is SystemClock's. */
public interface SystemClockSource extends Clock {
}
