package unnamed;

import java.util.Map;

/**
 * Creates a camera session for an operating mode (0 normal, 1 high speed, others custom) and a
 * configuration (null for an empty session).
 */
public interface SessionFactory {
    Object create(int operatingMode, CaptureSessionConfig config, boolean extension, GraphStateCallback callback, Map parameters);
}
