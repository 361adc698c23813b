package unnamed;

import java.util.ArrayDeque;

import kotlin.jvm.functions.Function1;

/**
 * Hands events to its handler one at a time, in the order they arrive. An event that arrives while
 * the handler is still busy with an earlier one (the handler itself sending an event, for instance)
 * waits in the queue and is handled when the earlier one is done, never inside it.
 */
public final class EventProcessor {
    public final Function1<? super ProcessorEvent, ?> handler;
    private final ArrayDeque<ProcessorEvent> pending = new ArrayDeque<>();
    private boolean draining;

    public EventProcessor(Function1<? super ProcessorEvent, ?> handler) {
        this.handler = handler;
    }

    public static void handle(EventProcessor processor, ProcessorEvent event) {
        synchronized (processor) {
            processor.pending.addLast(event);
            if (processor.draining) {
                return;
            }
            processor.draining = true;
        }
        try {
            while (true) {
                ProcessorEvent next;
                synchronized (processor) {
                    next = processor.pending.pollFirst();
                    if (next == null) {
                        processor.draining = false;
                        return;
                    }
                }
                processor.handler.invoke(next);
            }
        } catch (RuntimeException | Error e) {
            // A failing handler leaves the events queued behind it for the next call.
            synchronized (processor) {
                processor.draining = false;
            }
            throw e;
        }
    }
}
