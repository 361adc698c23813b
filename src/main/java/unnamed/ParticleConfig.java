package unnamed;

/**
 * A spoiler's particle style: count holds the particle colour (ARGB), originX the particle
 * density and originY the particle speed, as the style gives them.
 */
public final class ParticleConfig {
    public final int count;
    public final float originX;
    public final float originY;

    public ParticleConfig(int color, float density, float speed) {
        this.count = color;
        this.originX = density;
        this.originY = speed;
    }
}
