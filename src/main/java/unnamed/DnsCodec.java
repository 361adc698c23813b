/*
 * Encodes and decodes single-question DNS messages in the standard wire format. buildDnsQuery
 * turns a host name into an A or AAAA query packet. parseDnsResponse takes that packet back with
 * the server's reply, checks that the reply answers it, follows any CNAME chain from the question
 * name, and returns the distinct addresses with the smallest TTL seen. A separate routine looks up
 * protobuf extension registries by reflection, and a generic helper rethrows any Throwable
 * unchecked.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.IDN;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.google.common.base.Throwables;
import com.google.protobuf.ExtensionRegistryLite;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public abstract class DnsCodec {
    /**
     * Each failed check calls Preconditions2.fail. Twelve bytes is the fixed header size and 65535
     * the largest message, so any length outside that range is refused before a field is read.
     */
    public static DnsLookupResult parseDnsResponse(int qtype, byte[] response, byte[] requestPacket) throws UnknownHostException {
        int length = response.length;
        if (12 <= length && length < 65536) {
            ByteCursor cursor = new ByteCursor(response);
            ByteCursor requestCursor = new ByteCursor(requestPacket);
            String name = requestCursor.readDomainName();
            int flags = cursor.readUnsignedShort(2);
            // same id as the request, and a response without error
            if (cursor.readUnsignedShort(0) == requestCursor.readUnsignedShort(0) && (flags & 0xfa0f) == 32768) {
                // Offset 4 is QDCOUNT, so there must be exactly one question, and its name must
                // match the request's. Reading the name leaves position just past it, which the
                // next check relies on.
                if (cursor.readUnsignedShort(4) == 1 && cursor.readDomainName().equals(name)) {
                    // The question type must equal qtype and the class must be 1 (IN). These four
                    // bytes are then skipped so that position lands on the first answer.
                    if (cursor.readUnsignedShort(cursor.position) == qtype && cursor.readUnsignedShort(cursor.position + 2) == 1) {
                        cursor.position += 4;
                        LinkedHashMap aliases = new LinkedHashMap();
                        ArrayList records = new ArrayList();
                        int answerCount = cursor.readUnsignedShort(6);
                        long minTtl = Long.MAX_VALUE;

                        for (int index = 0; index < answerCount; ++index) {
                            String recordName = cursor.readDomainName();
                            int start = cursor.position;
                            int type = cursor.readUnsignedShort(start);
                            int clazz = cursor.readUnsignedShort(start + 2);
                            // TTL is an unsigned 32-bit field built from two shorts in a long, so
                            // it never turns negative. For example, 0x0001 and 0x0E10 give 65536 +
                            // 3600 = 69136.
                            long ttl = (long) cursor.readUnsignedShort(start + 4) << 16 | cursor.readUnsignedShort(start + 6);
                            int dataLength = cursor.readUnsignedShort(start + 8);
                            int dataStart = start + 10;
                            int dataEnd = dataStart + dataLength;
                            // RDATA must lie inside the response, so a length that points past the
                            // end is rejected rather than read.
                            if (dataEnd > response.length) {
                                Preconditions2.fail("Failed requirement.");
                                return null;
                            }

                            minTtl = Math.min(minTtl, ttl);
                            // Type 5 is CNAME. The owner maps to its target, and a repeated owner
                            // keeps the last target. The target must use exactly RDLENGTH bytes.
                            if (clazz == 1 && type == 5) {
                                cursor.position = dataStart;
                                aliases.put(recordName, cursor.readDomainName());
                                if (cursor.position != dataEnd) {
                                    Preconditions2.fail("Failed requirement.");
                                    return null;
                                }
                            } else if (clazz == 1 && type == qtype && dataLength == (qtype == 1 ? 4 : 16)) {
                                InetAddress address = InetAddress.getByAddress(ArraysKt.copyOfRange(response, dataStart, dataEnd));
                                records.add(new Pair(recordName, address));
                            }

                            cursor.position = dataEnd;
                        }

                        Set names = SetsKt.mutableSetOf(new String[]{name});

                        // follow the alias chain, failing on a loop
                        do {
                            name = (String) aliases.get(name);
                            if (name == null) {
                                ArrayList matching = new ArrayList();
                                for (Object record : records) {
                                    if (names.contains(((Pair) record).getFirst())) {
                                        matching.add(record);
                                    }
                                }

                                ArrayList addresses = new ArrayList(CollectionsKt.collectionSizeOrDefault(matching, 10));
                                for (Pair pair : (ArrayList<Pair>) matching) {
                                    addresses.add((InetAddress) pair.getSecond());
                                }

                                List distinctAddresses = CollectionsKt.toList(CollectionsKt.toMutableSet(addresses));
                                // With no answer records the minimum never moved, so the reported
                                // TTL is 0.
                                Long ttl = minTtl;
                                if (minTtl == Long.MAX_VALUE) {
                                    ttl = null;
                                }

                                long resultTtl = ttl != null ? ttl.longValue() : 0L;
                                return new DnsLookupResult(resultTtl, distinctAddresses);
                            }
                        } while (names.add(name));

                        Preconditions2.fail("Failed requirement.");
                        return null;
                    } else {
                        Preconditions2.fail("Failed requirement.");
                        return null;
                    }
                } else {
                    Preconditions2.fail("Failed requirement.");
                    return null;
                }
            } else {
                Preconditions2.fail("Failed requirement.");
                return null;
            }
        } else {
            Preconditions2.fail("Failed requirement.");
            return null;
        }
    }

    /**
     * The host passes through HostNormalizer and then IDN.toASCII with flag 2,
     * USE_STD3_ASCII_RULES. The ASCII form must be 1 to 253 characters long, and qtype must be 1
     * (A) or 28 (AAAA).
     */
    public static byte[] buildDnsQuery(int qtype, String host) {
        try {
            String asciiHost = IDN.toASCII(HostNormalizer.normalize(host), 2);
            int length = asciiHost.length();
            if (1 <= length && length < 254 && CollectionsKt.listOf(new Integer[]{1, 28}).contains(qtype)) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                DataOutputStream stream = new DataOutputStream(output);
                // The header holds ID 0, flags 256 (only the recursion-desired bit), one question,
                // and zero answer, authority and additional counts.
                stream.writeShort(0);
                stream.writeShort(256);
                stream.writeShort(1);
                stream.writeShort(0);
                stream.writeShort(0);
                stream.writeShort(0);

                // Each label is written as a length byte followed by its characters, so
                // example.com becomes 7 example 3 com 0. An empty label, from a trailing or
                // doubled dot, is rejected, as is any label over 63 characters.
                for (String label : (List<String>) StringsKt.split(asciiHost, new char[]{'.'}, false, 0)) {
                    int labelLength = label.length();
                    if (1 > labelLength || labelLength >= 64) {
                        Preconditions2.fail("Failed requirement.");
                        return null;
                    }

                    stream.writeByte(label.length());
                    stream.writeBytes(label);
                }

                stream.writeByte(0);
                stream.writeShort(qtype);
                stream.writeShort(1);
                return output.toByteArray();
            } else {
                Preconditions2.fail("Failed requirement.");
                return null;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the stream, and anything else thrown above, propagate
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks up a protobuf extension registry by reflection: first through a generated loader class
     * found by name, then through a list of candidates.
     */
    public static ExtensionRegistryLite loadExtensionRegistry() {
        ClassLoader classLoader = DnsCodec.class.getClassLoader();
        if (ExtensionRegistryLite.class.equals(ExtensionRegistryLite.class)) {
            Class loaderClass = null;
            try {
                loaderClass = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader);
            } catch (ClassNotFoundException ex) {
                // not present: fall back to the service loaders below
            }
            if (loaderClass != null) {
                try {
                    if (loaderClass.getConstructor().newInstance() != null) {
                        throw new ClassCastException();
                    }
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
                throw null;
            }
        }

        Iterator iterator;
        try {
            iterator = Arrays.asList(new DnsCodec[0]).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        ArrayList loaders = new ArrayList();
        while (iterator.hasNext()) {
            try {
                if (iterator.next() != null) {
                    throw new ClassCastException();
                }
            } catch (ServiceConfigurationError e) {
                Logger.getLogger(DnsCodec.class.getName()).logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load", "Unable to load ".concat(ExtensionRegistryLite.class.getSimpleName()), e);
                continue;
            }
            throw null;
        }

        // A single loader is returned as is, and none gives null. Several loaders are merged
        // through ExtensionRegistryLite's static combine(Collection), which is found by
        // reflection.
        if (loaders.size() == 1) {
            return (ExtensionRegistryLite) loaders.get(0);
        }

        if (loaders.size() == 0) {
            return null;
        }

        try {
            return (ExtensionRegistryLite) ExtensionRegistryLite.class.getMethod("combine", Collection.class).invoke(null, loaders);
        } catch (ReflectiveOperationException e) {
            Throwables.propagate(e);
            return null;
        }
    }

    /**
     * T is inferred as RuntimeException at each call site, so callers need no throws clause. The
     * cast is erased, so the original Throwable is thrown unchanged, and the return type lets
     * callers write throw to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
