package unnamed;

/** Where drawing commands go; flush hands what was drawn on to the output. */
public interface RenderCanvas {
    void flush();
}
