package unnamed;

/** Finds where a target time position lies around the input's position (media3's timestamp seeker). */
public interface PositionSeeker extends BinarySeeker.TimestampFinder {
}
