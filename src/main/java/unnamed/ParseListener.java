package unnamed;

import java.util.concurrent.CountDownLatch;

import org.videolan.libvlc.interfaces.IMedia;

/**
 * Media events that release a waiting thread. Kind 0 counts the latch down once the media reports
 * that its parsing ended (done, failed, skipped or timed out); the waiter then reads the result
 * from the media itself.
 */
public final class ParseListener implements IMedia.EventListener {
    public final CountDownLatch latch;
    public final int kind;

    public ParseListener(CountDownLatch latch, int kind) {
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void onEvent(IMedia.Event event) {
        switch (this.kind) {
            case 0:
                if (event.type == IMedia.Event.ParsedChanged) {
                    this.latch.countDown();
                }
                return;
            default:
                throw new IllegalStateException("Unknown listener kind " + this.kind);
        }
    }
}
