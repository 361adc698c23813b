package unnamed;

/**
 * Work on one playlist's guide, chosen by kind. Kind 1 closes the open database handle of the
 * playlist, so the file can be deleted.
 */
public final class PlaylistTask implements Runnable {
    private final String playlistId;
    private final int kind;

    public PlaylistTask(String playlistId, int kind) {
        this.playlistId = playlistId;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                GridViewRegistry.closeDatabase(this.playlistId);
                return;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
