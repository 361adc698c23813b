package unnamed;

/** A DRM session that a binder is bound with. */
public interface DrmSession {
}
