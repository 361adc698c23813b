package unnamed;

/** Base of the views that render through a {@link RenderCanvas}. */
public abstract class RenderBase {
}
