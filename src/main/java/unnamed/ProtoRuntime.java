package unnamed;

/**
 * Which runtime proto parsing runs on: 1 on Android (the framework's Parcel class is present),
 * 0 on a plain JVM.
 */
public final class ProtoRuntime {
    public static final int flag = detect();

    private ProtoRuntime() {
    }

    private static int detect() {
        try {
            Class.forName("android.os.Parcel");
            return 1;
        } catch (ClassNotFoundException e) {
            return 0;
        }
    }
}
