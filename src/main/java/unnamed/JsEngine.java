package unnamed;

/** The JavaScript engine ads run their scripts in. */
public interface JsEngine {
    /** Frees the engine; it runs nothing afterwards. */
    void release();
}
