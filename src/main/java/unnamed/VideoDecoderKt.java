package unnamed;

/**
 * Colours and lighting of one splash theme: the ground's albedo (linear 0..1 RGB), the two light
 * positions as fractions of the screen (x, y), the light's height as a fraction of the longer
 * screen side, and the grain amplitude.
 */
public final class VideoDecoderKt {
    public final float[] albedo;
    /** Light position for the ground alone. */
    public final float[] baseLight;
    /** Light position once the second image is shown. */
    public final float[] accentLight;
    public final float lightHeight;
    public final float grain;

    public VideoDecoderKt(float[] albedo, float[] baseLight, float[] accentLight, float lightHeight, float grain) {
        this.albedo = albedo;
        this.baseLight = baseLight;
        this.accentLight = accentLight;
        this.lightHeight = lightHeight;
        this.grain = grain;
    }
}
