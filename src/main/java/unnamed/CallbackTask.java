package unnamed;

/** Calls a callback on the thread it is posted to; {@link #kind} tells which sort of callback. */
public final class CallbackTask implements Runnable {
    /** 5: a Kotlin Function0; 12: a FadeListener; 13 and 14: a SplashCallback (first frame, failure). */
    public final int kind;
    public final Object callback;

    public CallbackTask(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                ((kotlin.jvm.functions.Function0) callback).invoke();
                break;
            case 12:
                ((FadeListener) callback).run();
                break;
            case 13:
            case 14:
                ((SplashCallback) callback).invoke();
                break;
            default:
                throw new IllegalStateException("CallbackTask kind " + kind);
        }
    }
}
