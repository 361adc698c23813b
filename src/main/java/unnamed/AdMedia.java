package unnamed;

/** The media content an ad's media view shows. */
public interface AdMedia {
}
