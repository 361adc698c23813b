package unnamed;

import java.util.Set;

/** A camera as the extensions check sees it: the vendor extension modes it supports. */
public interface CameraHandle {
    Set<Integer> getCapabilities();
}
