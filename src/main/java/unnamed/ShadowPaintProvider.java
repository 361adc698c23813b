package unnamed;

/** Something a text span can take the paint of its shadow from. */
public interface ShadowPaintProvider {
}
