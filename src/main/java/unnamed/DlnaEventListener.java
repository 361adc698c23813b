package unnamed;

import java.util.ArrayList;

/** Hears what the DLNA side finds and what its playback does. */
public interface DlnaEventListener {
    void onDevicesChanged(ArrayList devices);

    void onCastError(int code, String message);

    void onMediaProgress(long positionMs, long durationMs);

    void onMediaStateChanged(String state);
}
