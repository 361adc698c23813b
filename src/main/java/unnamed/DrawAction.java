package unnamed;

/** The drawing commands a {@link RenderingView} runs on each render. */
public interface DrawAction {
    void invoke(RenderCanvas canvas);
}
