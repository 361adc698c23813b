/*
 * Declares, with no implementation here, a scheduler contract whose methods take either a
 * ValueKey, paired with a ValueState, a WorkTask or a long time value, or a SubscriptionKey, some
 * with a ValueState or HashSet arguments. findSubscription returns a Subscription, snapshot
 * returns a List, and runBlocking takes a Callable and returns Object.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

public interface WorkScheduler {

    void advanceTime(long ms);

    void attach(ValueKey valueKey, ValueState valueState);

    void bind(ValueKey valueKey, WorkTask workTask);

    void cancel(SubscriptionKey subscriptionKey);

    void detach(ValueKey valueKey, WorkTask workTask);

    void enqueueDelayed(ValueKey valueKey, ValueState valueState, long delayMs);

    Subscription findSubscription(SubscriptionKey subscriptionKey);

    void reassign(SubscriptionKey subscriptionKey, HashSet firstSet, HashSet secondSet);

    void release(SubscriptionKey subscriptionKey);

    void removeAll(SubscriptionKey subscriptionKey, HashSet set);

    void scheduleAt(long fireAtMs, WorkTask workTask, ValueKey valueKey);

    Object runBlocking(Callable block);

    void suspend(SubscriptionKey subscriptionKey);

    List snapshot();

    void update(SubscriptionKey subscriptionKey, ValueState valueState);
}
