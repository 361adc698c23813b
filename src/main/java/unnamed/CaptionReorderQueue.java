package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import java.util.PriorityQueue;

/**
 * Holds caption messages until they can go out in presentation-time order: at most maxSize
 * samples wait, and the earliest leaves whenever there are more. A size of 0 passes every message
 * straight on. Each message is copied, so the caller may reuse its buffer.
 */
public final class CaptionReorderQueue {
    private final QueueCallback callback;
    private final PriorityQueue<Pending> pending = new PriorityQueue<>();
    private int maxSize;
    private long nextOrder;

    public CaptionReorderQueue(QueueCallback callback) {
        this.callback = callback;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        flushDownTo(maxSize);
    }

    public void add(long presentationTimeUs, ParsableByteArray buffer) {
        // A message older than everything waiting in a full queue can no longer be reordered.
        if (this.maxSize == 0 || (this.pending.size() >= this.maxSize
                && presentationTimeUs < this.pending.peek().presentationTimeUs)) {
            this.callback.consume(presentationTimeUs, buffer);
            return;
        }
        byte[] copy = new byte[buffer.bytesLeft()];
        buffer.readBytes(copy, 0, copy.length);
        this.pending.add(new Pending(presentationTimeUs, this.nextOrder++, new ParsableByteArray(copy)));
        flushDownTo(this.maxSize);
    }

    private void flushDownTo(int size) {
        while (this.pending.size() > size) {
            Pending next = this.pending.poll();
            this.callback.consume(next.presentationTimeUs, next.buffer);
        }
    }

    private static final class Pending implements Comparable<Pending> {
        final long presentationTimeUs;
        final long order;
        final ParsableByteArray buffer;

        Pending(long presentationTimeUs, long order, ParsableByteArray buffer) {
            this.presentationTimeUs = presentationTimeUs;
            this.order = order;
            this.buffer = buffer;
        }

        @Override
        public int compareTo(Pending other) {
            int byTime = Long.compare(this.presentationTimeUs, other.presentationTimeUs);
            return byTime != 0 ? byTime : Long.compare(this.order, other.order);
        }
    }
}
