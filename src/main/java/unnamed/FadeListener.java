package unnamed;

/** Runs on the main thread when a fade ends; {@link #kind} selects what is done with the owner. */
public final class FadeListener implements Runnable {
    /**
     * 0: a splash dismissal's fade has ended, and owner is the SplashView2 that faded. 1: a lifted
     * flight's eight seconds are up, and owner is its id: a flight still up by then is dismissed.
     */
    public final int kind;
    public final Object owner;

    public FadeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                SplashState.INSTANCE.onFadeDone(this);
                break;
            case 1:
                SharedElementTransitions.dismiss((Integer) owner, 0L);
                break;
            default:
                throw new IllegalStateException("FadeListener kind " + kind);
        }
    }
}
