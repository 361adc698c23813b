package unnamed;

/**
 * One box of an ISO base media (MP4) file as a {@link BoxIterator} hands it out; a box shows
 * itself through toString.
 */
public interface Box {
}
