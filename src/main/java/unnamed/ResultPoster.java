package unnamed;

import java.util.List;

/**
 * Hands work finished off the UI thread back to a view, by kind. Kind 7 delivers a guide load to
 * its ProgramGridView: results of an older data batch are dropped; otherwise each row gets its
 * cells, and with fillMissing a row with nothing current is queued for a request to JS.
 */
public final class ResultPoster implements Runnable {
    private final Object target;
    private final List results;
    private final int requestId;
    private final int kind;

    public ResultPoster(Object target, List results, int requestId, int kind) {
        this.target = target;
        this.results = results;
        this.requestId = requestId;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 7: {
                ProgramGridView view = (ProgramGridView) this.target;
                if (this.requestId != view.batchSize) {
                    return;
                }
                for (Object item : this.results) {
                    ChannelPrograms loaded = (ChannelPrograms) item;
                    int row = loaded.row;
                    if (row < 0 || row >= view.rows.length) {
                        continue;
                    }
                    ChannelRow channelRow = view.rows[row];
                    channelRow.programs = loaded.slots;
                    channelRow.loading = false;
                    if (view.fillMissing && loaded.allEnded) {
                        view.pendingRows.add(row);
                    }
                }
                if (!view.pendingRows.isEmpty() && !view.requestScheduled) {
                    view.requestScheduled = true;
                    view.post(new GridRunnable(view, 1));
                }
                view.invalidate();
                return;
            }
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
