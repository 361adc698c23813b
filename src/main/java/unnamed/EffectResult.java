package unnamed;

/** What a disposable effect leaves behind: dispose undoes it when the effect leaves. */
public interface EffectResult {
    void dispose();
}
