package unnamed;

/** One capture request: the capture template it uses and the caller's tag to match its result. */
public final class CaptureItem {
    public final int template;
    public final Object tag;

    public CaptureItem(int template, Object tag) {
        this.template = template;
        this.tag = tag;
    }
}
