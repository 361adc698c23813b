/*
 * A coroutine wrapper that runs as a Runnable when its time limit is reached and cancels itself
 * with a CoroutineTimeoutException. The message is built from timeMillis with the prefix "Timed
 * out waiting for ". If the parent context carries a coroutine name, the message starts with that
 * name in quotes and the original text follows with its first letter lowercased.
 */
package unnamed;

public final class TimeoutCoroutine extends ContinuationWrapper2 implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long j, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation, interceptedContinuation.getContext());
        this.timeMillis = j;
    }

    @Override
    public final String nameString() {
        return super.nameString() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override // java.lang.Runnable
    public final void run() {
        CoroutineNameElement nameElement;
        Strategy strategy = this.parentContext;
        DelayHelper.delayOf(strategy);
        CoroutineNameElement nameElement2 = (CoroutineNameElement) strategy.get(CoroutineNameElement.KEY);
        String str = (nameElement2 == null || (nameElement = nameElement2) == null) ? null : nameElement.name;
        String k = IntFormatter.joinNumber(this.timeMillis, "Timed out waiting for ", "");
        if (str != null) {
            StringBuilder m = CommonUtils.builderOf("Coroutine \"", str, "\" ");
            // For a coroutine named load, the message becomes: Coroutine "load" timed out waiting
            // for …, with the timeout appended as joinNumber formats it.
            if (k.length() > 0) {
                k = Character.toLowerCase(k.charAt(0)) + k.substring(1);
            }
            m.append(k);
            k = m.toString();
        }
        // The exception carries this coroutine, so the cancellation can be traced to the timeout
        // that raised it.
        cancelWith(new CoroutineTimeoutException(k, this));
    }
}
