package unnamed;

/**
 * Identifies one key press in an OptionDialog: the press's down time, key code and device, and
 * the list position (or Integer.MAX_VALUE for the confirm button) it targeted. A release activates
 * only when it equals the recorded press.
 */
public final class KeyPressKey {
    public final long downTime;
    public final int keyCode;
    public final int deviceId;
    public final int index;

    public KeyPressKey(long downTime, int keyCode, int deviceId, int index) {
        this.downTime = downTime;
        this.keyCode = keyCode;
        this.deviceId = deviceId;
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyPressKey)) {
            return false;
        }
        KeyPressKey key = (KeyPressKey) other;
        return downTime == key.downTime && keyCode == key.keyCode && deviceId == key.deviceId && index == key.index;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(downTime);
        result = result * 31 + keyCode;
        result = result * 31 + deviceId;
        return result * 31 + index;
    }
}
