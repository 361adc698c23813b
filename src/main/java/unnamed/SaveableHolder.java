package unnamed;

/** A registry that saves values, asked which values it can keep. */
public interface SaveableHolder {
    boolean isSaveable(Object value);
}
