package unnamed;

import android.os.IInterface;

/** The remote HSDP service as its client holds it once connected. */
public interface HsdpService extends IInterface {
}
