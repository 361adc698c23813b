package unnamed;

import java.io.IOException;

/** Opens a pair of linked local endpoints for a track. */
public interface EndpointPairFactory {
    EndpointPair createPair(int id) throws IOException;
}
