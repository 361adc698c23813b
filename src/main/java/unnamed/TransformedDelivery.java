/*
 * Turns an incoming TransportEvent into a new event and queues it for dispatch. The transformer
 * rewrites the event data into payload bytes, the sink's suppliers provide session and user ids,
 * and the context is resolved from the event's origin. The built event goes with the resolved
 * context and callback to a TaskDispatcher on the sink scheduler's executor. With no transformer,
 * deliver only logs an error and does not touch the callback.
 */
package unnamed;

import java.util.HashMap;

/*
 * Delivers an event after running its payload through the configured transformer.
 */
public final class TransformedDelivery {
    public final EventContext context;
    public final String eventName;
    public final com.google.android.datatransport.Encoding clock;
    public final Transformer transformer;
    public final SinkConfig sink;

    public TransformedDelivery(EventContext eventContext, String eventName, com.google.android.datatransport.Encoding clock, Transformer transformer, SinkConfig sinkConfig) {
        this.context = eventContext;
        this.eventName = eventName;
        this.clock = clock;
        this.transformer = transformer;
        this.sink = sinkConfig;
    }

    public final void deliver(TransportEvent event, DeliveryCallback callback) {
        Transformer transformer = this.transformer;
        if (transformer != null) {
            SinkConfig sink = this.sink;
            EventScheduler exec = sink.executorHolder;

            Origin origin = event.origin;
            EventContext context = this.context.resolve(origin);
            EventBuilder builder = new EventBuilder(0);
            builder.attributes = new HashMap<>();
            // Both suppliers are read again on every delivery, so each event carries the ids
            // current at that moment.
            builder.sessionId = sink.idSource.get();
            builder.userId = sink.userSource.get();
            String name = eventName;
            builder.eventName = name;
            // The transformer's result is cast to byte[], so any other return type throws
            // ClassCastException.
            byte[] transformed = (byte[]) transformer.apply(event.data);
            com.google.android.datatransport.Encoding clk = clock;
            builder.payload = new BytesPayload(clk, transformed);
            builder.id = event.id;
            Metadata meta = event.metadata;
            // Metadata is copied only when present, so an event without it keeps the builder's
            // default.
            if (meta != null) {
                builder.metadata = meta.value;
            }
            BuiltEvent builtEvent = builder.build();
            exec.executor.execute(new TaskDispatcher(exec, context, callback, builtEvent, 2));
        } else {
            String err = "Null transformer";
            TransportLog.error(err);
        }
    }
}
