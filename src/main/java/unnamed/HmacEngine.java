package unnamed;

import android.os.Bundle;

/**
 * A mediation ad request's error: its code, message and domain. toErrorParcel gives the same
 * three as a Bundle, the form the remote listener takes.
 */
public final class HmacEngine {
    public final int code;
    public final Object message;
    public final Object domain;

    public HmacEngine(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public Bundle toErrorParcel() {
        Bundle parcel = new Bundle();
        parcel.putInt("code", code);
        parcel.putString("message", (String) message);
        parcel.putString("domain", (String) domain);
        return parcel;
    }
}
