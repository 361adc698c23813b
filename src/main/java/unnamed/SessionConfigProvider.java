package unnamed;

import java.util.Collections;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds a camera's current session configuration and the capture parameters that go with it;
 * both are observable flows.
 */
public final class SessionConfigProvider {
    public final MutableStateFlow<ConfigState> configState = StateFlowKt.MutableStateFlow(new ConfigState(null));
    public final MutableStateFlow<Map<Object, Object>> parameters = StateFlowKt.MutableStateFlow(Collections.emptyMap());

    /** The configuration of the current state, or null while none is ready. */
    public final CaptureSessionConfig currentConfig() {
        return configState.getValue().config;
    }
}
