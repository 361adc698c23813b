/*
 * Resolves a hostname over DNS-over-HTTPS by trying providers in list order. One wire-format query
 * per type is built up front; then, for each provider, all queries are posted at once and a latch
 * is awaited for that provider's share of one deadline shared by the whole lookup. The first
 * provider whose answers contain any address wins, with addresses merged and deduplicated and the
 * TTL capped. Cancellation is checked before each provider and after its round. parseDnsResponse
 * turns a single HTTP reply into a DnsLookupResult, with the TTL reduced by the Age header.
 */
package unnamed;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/** Multi-provider DNS over HTTPS (DoH). Uses DnsCodec for wire format. */
public final class DnsOverHttps {

  /**
   * Sent as the Accept header and as the POST body type, and the only reply type parseDnsResponse
   * takes.
   */
  public static final MediaType DNS_MESSAGE_MEDIA_TYPE;

  public static final ConfigKey DEFAULT_CLIENT;

  public final Function1 callFactory;
  public final ClockSupplier clock;

  static {
    MediaType.Companion companion = MediaType.Companion;
    DNS_MESSAGE_MEDIA_TYPE = companion.get("application/dns-message");
    DEFAULT_CLIENT = new ConfigKey(new ServiceProvider(19));
  }

  public DnsOverHttps() {
    // callFactory gives a Call.Factory for each provider; clock returns the current time as a
    // Number, used in milliseconds.
    callFactory = new Separator(4);
    clock = new ServiceProvider(18);
  }

  /**
   * Returns null when a query cannot be built, on cancellation, when the deadline runs out, or
   * when no provider returns an address.
   */
  public DohResolution queryAll(String hostname, List providers, List queryTypes, long perQueryTimeoutMs, CancellationToken cancellation) {
    ArrayList queries;
    try {
        queries = new ArrayList(CollectionsKt.collectionSizeOrDefault(queryTypes, 10));
        Iterator typeIterator = queryTypes.iterator();
        while (typeIterator.hasNext()) {
            int type = ((Number) typeIterator.next()).intValue();
            queries.add(new Pair(type, DnsCodec.buildDnsQuery(type, hostname)));
        }
    } catch (IllegalArgumentException e) {
        // A rejected hostname or type fails before any network call.
        return null;
    }
    // One deadline spans all providers; each provider's share is cut from what is left.
    long deadline = ((Number) this.clock.invoke()).longValue() + perQueryTimeoutMs;
    Iterator providerIterator = providers.iterator();
    int index = 0;
    while (providerIterator.hasNext()) {
        ResolverConfig provider = (ResolverConfig) providerIterator.next();
        long remaining = deadline - ((Number) this.clock.invoke()).longValue();
        if (cancellation.cancelled || remaining <= 0L) {
            return null;
        }
        // The first provider gets a double share of the remaining time, later ones an even share.
        int remainingProviders = providers.size() - index;
        // For example, 3 providers with 900 ms left: the first gets 2 * 900 / 4 = 450; if 400
        // remain for the second it gets 400 / 2 = 200; the last gets everything left. Each share
        // is at least 1 ms.
        if (remainingProviders != 1) {
            if (index == 0) {
                remaining = 2L * remaining / (long) (remainingProviders + 1);
                if (remaining < 1L) {
                    remaining = 1L;
                }
            } else {
                remaining /= remainingProviders;
                if (remaining < 1L) {
                    remaining = 1L;
                }
            }
        }
        long roundDeadline = ((Number) this.clock.invoke()).longValue() + remaining;
        CountDownLatch latch = new CountDownLatch(queries.size());
        // One slot per query index; a slot still null after the wait counts as no answer.
        AtomicReferenceArray results = new AtomicReferenceArray(queries.size());
        ArrayList calls = new ArrayList(CollectionsKt.collectionSizeOrDefault(queries, 10));
        Iterator queryIterator = queries.iterator();
        while (queryIterator.hasNext()) {
            // Setting: the system property seeclap.doh.endpoint (an origin) takes every resolver's queries.
            Request request = new Request.Builder().url(System.getProperty("seeclap.doh.endpoint", "https://" + provider.host) + "/dns-query").header("Accept", DNS_MESSAGE_MEDIA_TYPE.toString()).method("POST", RequestBody.Companion.create((byte[]) ((Pair) queryIterator.next()).getSecond(), DNS_MESSAGE_MEDIA_TYPE)).build();
            Call mCall = ((Call.Factory) this.callFactory.invoke(provider)).newCall(request);
            // Each call also times out on its own after the provider's share.
            mCall.timeout().timeout(remaining, TimeUnit.MILLISECONDS);
            calls.add(mCall);
        }
        DohResolution resolution = null;
        try {
            round: {
                int queryIdx = 0;
                Iterator callIterator = calls.iterator();
                while (callIterator.hasNext()) {
                    Call c = (Call) callIterator.next();
                    // A refused registration abandons the round; the finally block still cancels
                    // every call, including ones never enqueued.
                    if (!cancellation.register(c)) {
                        break round;
                    }
                    c.enqueue(new QueryCallback(latch, queries, queryIdx, this, results));
                    queryIdx++;
                }
                long wait = roundDeadline - ((Number) this.clock.invoke()).longValue();
                if (wait < 0L) {
                    wait = 0L;
                }

                // Whether the wait timed out is ignored; whatever answers have arrived are used.
                latch.await(wait, TimeUnit.MILLISECONDS);
                ArrayList completeResults = new ArrayList();
                IntIterator positions = CollectionsKt.getIndices(queries).iterator();
                while (positions.hasNext()) {
                    DnsLookupResult result = (DnsLookupResult) results.get(positions.nextInt());
                    if (result != null) {
                        completeResults.add(result);
                    }
                }

                ArrayList filtered = new ArrayList();
                Iterator completeIterator = completeResults.iterator();
                while (completeIterator.hasNext()) {
                    DnsLookupResult result = (DnsLookupResult) completeIterator.next();
                    if (!result.addresses.isEmpty()) {
                        filtered.add(result);
                    }
                }

                if (filtered.isEmpty()) {
                    break round;
                }

                // The smallest TTL is only used when every query answered.
                long minTtl = 0L;
                // If any query is still outstanding, minTtl stays 0, so the resolution carries a
                // zero TTL.
                if (latch.getCount() == 0L) {
                    Iterator ttlIterator = filtered.iterator();
                    if (!ttlIterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    minTtl = ((DnsLookupResult) ttlIterator.next()).ttl;
                    while (ttlIterator.hasNext()) {
                        long ttl = ((DnsLookupResult) ttlIterator.next()).ttl;
                        if (minTtl > ttl) {
                            minTtl = ttl;
                        }
                    }
                }

                ArrayList allAddresses = new ArrayList();
                Iterator resultIterator = filtered.iterator();
                while (resultIterator.hasNext()) {
                    DnsLookupResult result = (DnsLookupResult) resultIterator.next();
                    CollectionUtil.addAll(allAddresses, result.addresses);
                }

                // Kotlin's toSet keeps first-seen order while removing duplicate addresses.
                List mergedAddresses = CollectionsKt.toList(CollectionsKt.toSet(allAddresses));
                // The TTL is capped at 300 s, then turned into milliseconds: 3600 gives 300,000
                // and 60 gives 60,000.
                long cappedTtl = minTtl > 300L ? 300L : minTtl;
                resolution = new DohResolution(cappedTtl * 1000L, provider.label, mergedAddresses);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag; this provider gives no result.
            Thread.currentThread().interrupt();
        } finally {
            // Every call is cancelled and unregistered, finished or not, so none outlives its
            // round or stays held by the token.
            Iterator callIterator = calls.iterator();
            while (callIterator.hasNext()) {
                Call c = (Call) callIterator.next();
                c.cancel();
                cancellation.unregister(c);
            }
        }

        // A result found while cancellation was set is discarded.
        if (resolution != null && !cancellation.cancelled) {
            return resolution;
        }
        index++;
    }
    return null;
  }

  public static DnsLookupResult parseDnsResponse(
      DnsOverHttps self,
      Response response,
      byte[] qbuf,
      int id) throws IOException {
    ResponseBody body = response.body();
    // A missing body or a non-2xx status gives null.
    if (body != null && response.isSuccessful()) {
      MediaType mt = body.contentType();
      Pair contentType = null;
      if (mt != null) {
        contentType = new Pair(mt.type(), mt.subtype());
      }
      // Only type and subtype are compared, so parameters such as charset do not matter; a missing
      // content type gives null.
      if (ObjectEquality.areEqual(contentType,
          new Pair("application", "dns-message"))) {
        BufferedSource source = body.source();
        // request returns true once 65,536 bytes are buffered, so a body that large or larger is
        // refused.
        if (source.request(65536L)) {
          return null;
        }
        byte[] data = source.readByteArray();
        DnsLookupResult result = null;
        try {
          result = DnsCodec.parseDnsResponse(id, data, qbuf);
        } catch (IllegalArgumentException e) {
          result = null;
        }
        if (result != null) {
          // The TTL is reduced by the cached response's age, never below zero.
          String ageHeader = response.headers().get("Age");
          Long age = ageHeader != null ? StringMatch.toLongOrNull(ageHeader) : null;
          long age2 = age == null ? 0L : age;
          if (age2 < 0L) age2 = 0L;
          // For example, a TTL of 300 with Age 120 gives 180, Age 400 gives 0, and an unparsable
          // Age counts as 0.
          long ttl = result.ttl - age2;
          return new DnsLookupResult(ttl >= 0L ? ttl : 0L, result.addresses);
        }
      }
    }
    return null;
  }
}
