/*
 * Runnable that passes its PostTarget to PostTarget.handlePost when run; both branches call the
 * same method, so kind does not change what runs.
 */
package unnamed;

public final class PostedCallback implements Runnable {
    public final int kind;
    public final PostTarget owner;

    public PostedCallback(PostTarget owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PostTarget owner = this.owner;
        switch (kind) {
            case 0:
                PostTarget.handlePost(owner);
                return;
            default:
                PostTarget.handlePost(owner);
                return;
        }
    }
}
