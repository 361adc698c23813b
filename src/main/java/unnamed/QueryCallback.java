package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.Pair;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Receives the answer to one query of a DnsOverHttps round: a decoded answer goes into the
 * query's slot of results, and the round's latch counts down whatever the outcome.
 */
public final class QueryCallback implements Callback {
    public final CountDownLatch latch;
    public final List queries;
    public final int index;
    public final DnsOverHttps owner;
    public final AtomicReferenceArray results;

    public QueryCallback(CountDownLatch latch, List queries, int index, DnsOverHttps owner, AtomicReferenceArray results) {
        this.latch = latch;
        this.queries = queries;
        this.index = index;
        this.owner = owner;
        this.results = results;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        latch.countDown();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Each query is a pair of its record type and its wire-format packet.
            Pair query = (Pair) queries.get(index);
            DnsLookupResult result = DnsOverHttps.parseDnsResponse(owner, response, (byte[]) query.getSecond(), ((Number) query.getFirst()).intValue());
            if (result != null) {
                results.set(index, result);
            }
        } catch (IOException e) {
            // An answer that does not decode leaves the slot empty.
        } finally {
            response.close();
            latch.countDown();
        }
    }
}
