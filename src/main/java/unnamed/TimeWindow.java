package unnamed;

import java.util.Set;

/**
 * What a guide sync keeps: the channels (lowercase ids; empty keeps every channel), the window
 * [startTime, endTime) in epoch seconds (the unit of XMLTV times as parsed), the description
 * limit in UTF-8 bytes, the user agent for the download, and the shift added to every parsed time.
 */
public final class TimeWindow {
    public final Set<String> channelIds;
    public final long startTime;
    public final long endTime;
    public final int maxDescriptionBytes;
    public final String userAgent;
    /** The shift in seconds. */
    public final long timeOffset;

    public TimeWindow(Set<String> channelIds, long startTime, long endTime, int maxDescriptionBytes,
                      String userAgent, long shiftSeconds) {
        this.channelIds = channelIds;
        this.startTime = startTime;
        this.endTime = endTime;
        this.maxDescriptionBytes = maxDescriptionBytes;
        this.userAgent = userAgent;
        this.timeOffset = shiftSeconds;
    }
}
