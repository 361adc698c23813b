package unnamed;

/** Converts a seek time to the time position the binary search works on (media3's converter). */
public interface SeekTimeConverter extends BinarySeeker.TimeConverter {
}
