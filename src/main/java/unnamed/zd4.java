package unnamed;

import java.util.ArrayList;

/** Response of the on-device generative model: its candidates ({@link m41}), best first. */
public class zd4 {
    public final ArrayList a;

    public zd4(ArrayList candidates) {
        this.a = candidates;
    }
}
