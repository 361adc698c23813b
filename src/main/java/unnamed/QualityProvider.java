package unnamed;

/** Answers, by quality id, whether a camera can record at that quality and with which profiles. */
public interface QualityProvider {
    boolean isSupported(int quality);

    /** The profiles for the quality, or null when the camera has none. */
    QualityInfo findQualityInfo(int quality);
}
