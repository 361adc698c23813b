/*
 * Turns a TimedSubtitle's event times into TimedCues for an EventConsumer, where each group spans
 * from one event time to the next. emitGroupsForSeek finds the group at the seek time and may emit
 * a partial first group. It then emits each following group through emitGroup. When includeEarlier
 * is set, it also emits the earlier groups and ends with the first part of the split group.
 */
package unnamed;

import java.util.List;

/**
 * Utility methods for emitting timed cue groups from a {@link TimedSubtitle}.
 */
public abstract class SampleGroupUtils {

    public static void emitGroup(TimedSubtitle group, int groupIndex, EventConsumer output) {
        long groupTimeUs = group.getEventTime(groupIndex);


        List currentCues = group.getCues(groupTimeUs);
        if (currentCues.isEmpty()) {
            return;
        }

        // The last event has no following time to end a span, so Errors.unreachable is called for
        // it; a group with no cues returns before this check.
        if (groupIndex == (group.getEventTimeCount() - 1)) {
            Errors.unreachable();
            return;
        }


        long nextGroupTimeUs = group.getEventTime(groupIndex + 1);
        // The duration is the gap to the next event, e.g. times 1000 and 3000 give a cue at 1000
        // lasting 2000; zero or negative gaps are dropped.
        long durationUs = nextGroupTimeUs - group.getEventTime(groupIndex);

        if (durationUs > 0) {
            TimedCues cue = new TimedCues(groupTimeUs, durationUs, currentCues);
            output.accept(cue);
        }
    }


    public static void emitGroupsForSeek(TimedSubtitle group, CueOutputOptions seekPosition, EventConsumer output) {
        long timeUs = seekPosition.startTimeUs;

        // The sentinel -9223372036854775807 starts at group 0 with no partial segment. A -1 index
        // means no later event, so the index becomes the event count and the main loop emits
        // nothing.
        int currentGroupIndex = (timeUs == -9223372036854775807L) ? 0 : group.getNextEventTimeIndex(timeUs);

        if (currentGroupIndex == -1) {
            currentGroupIndex = group.getEventTimeCount();
        }
        // A seek that lands exactly on an event time steps back, so that group is emitted whole
        // rather than split.
        if (currentGroupIndex > 0 && (group.getEventTime(currentGroupIndex - 1) == timeUs)) {
            currentGroupIndex--;
        }
        int nextToEmit = currentGroupIndex;

        boolean partialSegment = false;

        if (timeUs != -9223372036854775807L && currentGroupIndex < group.getEventTimeCount()) {


            List firstFrames = group.getCues(timeUs);
            long partialSegmentStartUs = group.getEventTime(currentGroupIndex);
            // When cues are active at the seek time and the next group starts later, a cue runs
            // from the seek time to that start, e.g. a seek to 3000 with the next group at 5000
            // gives a cue lasting 2000.
            if (!firstFrames.isEmpty() && seekPosition.startTimeUs < partialSegmentStartUs) {
                partialSegment = true;


                TimedCues partialSegmentFirstFrames =
                        new TimedCues(
                                seekPosition.startTimeUs, partialSegmentStartUs - seekPosition.startTimeUs, firstFrames);
                output.accept(partialSegmentFirstFrames);
            }
        }

        for (int i = currentGroupIndex; i < group.getEventTimeCount(); i++) {
            emitGroup(group, i, output);
        }

        if (seekPosition.includeEarlier) {
            int maxEmitIndex = partialSegment ? (nextToEmit - 1) : nextToEmit;
            for (int i = 0; i < maxEmitIndex; i++) {
                emitGroup(group, i, output);
            }


            if (partialSegment) {
                List firstFrames = group.getCues(timeUs);
                // Emits the split group's part before the seek time, e.g. a group starting at 2000
                // with a seek to 3000 gives a cue at 2000 lasting 1000, using the cues found at
                // the seek time.
                long segmentStartUs = group.getEventTime(maxEmitIndex);
                TimedCues partialSegmentFirstFrames =
                        new TimedCues(
                                segmentStartUs, timeUs - group.getEventTime(maxEmitIndex), firstFrames);
                output.accept(partialSegmentFirstFrames);
            }
        }
    }
}
