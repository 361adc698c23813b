package unnamed;

/** Something that draws itself onto a {@link RenderCanvas}. */
public interface Renderable {
    void render(RenderCanvas canvas);
}
