/*
 * Forwards each signal downstream first, then on completion, error or a signal with the low status
 * bit set, takes the next queued pair from the shared state and hands it to the executor.
 */
package unnamed;

import android.util.Pair;

public final class DrainingSubscriber extends SignalConsumer {
  public final QueueState state;

  public DrainingSubscriber(QueueState state, Downstream actual) {
    super(actual);
    this.state = state;
  }

  @Override
  public final void onComplete() {
    downstream.onComplete();
    drain();
  }

  @Override
  public final void onError(Throwable t) {
    downstream.onError(t);
    drain();
  }

  @Override
  public final void onSignal(int status, Object value) {
    downstream.onSignal(status, value);
    if ((status & 0x01) != 0) {
      drain();
    }
  }

  public final void drain() {
    Pair item = null;
    // Polling and decrementing share one lock on state: an empty queue lowers pending by one, and
    // a found item is submitted only after the lock is released.
    synchronized (state) {
      Pair nextItem = (Pair) state.queue.poll();
      if (nextItem == null) {
        state.pending -= 1L;
      } else {
        item = nextItem;
      }
    }
    if (item != null) {
      state.executor.execute(new DeliveryTask(this, item, false, 22));
    }
  }
}
