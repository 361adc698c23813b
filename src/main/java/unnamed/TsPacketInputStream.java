/*
 * Filters an MPEG transport stream read from source one 188-byte packet at a time. PIDs that carry
 * PES starts pass only from their first PES start after a video PES start with a PTS and an SPS
 * NAL unit has been seen; other PIDs pass throughout. Packets are queued in arrival order, and
 * those of a PES with a declared length stay held until it is fully received, or are dropped if it
 * restarts early or input ends. read pulls from source only while the queue head cannot be
 * released, and serves callers from one packet via currentChunk and bufferPos.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.ranges.IntProgressionIterator;

/**
 * Streams MPEG-TS packets from an input stream, buffering them to maintain keyframe alignment.
 * Ensures each track starts at a video keyframe position.
 */
public final class TsPacketInputStream extends InputStream {

    public final BufferedInputStream source;
    /**
     * At most one tracker per PID, for the length-declared PES still being assembled there.
     */
    public final HashMap<Integer, PacketTracker> pendingPackets;
    public final ArrayDeque<BufferedPacket> packetQueue;
    /**
     * Only PIDs in this set are subject to the keyframe gate.
     */
    public final HashSet<Integer> payloadStartPids;
    public final HashSet<Integer> keyframePids;
    public Long firstTimestamp;
    public byte[] currentChunk;
    public int bufferPos;
    /**
     * Starts false and is set true once the keyframe is found; true opens the gate and makes end
     * of input drain the queue instead of failing.
     */
    public boolean waitingForKeyframe;
    public boolean sourceEnded;

    public TsPacketInputStream(BufferedInputStream source) {
        this.source = source;
        this.pendingPackets = new HashMap<>();
        this.packetQueue = new ArrayDeque<>();
        this.waitingForKeyframe = false;
        this.payloadStartPids = new HashSet<>();
        this.keyframePids = new HashSet<>();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public int read(byte[] buffer, int off, int len) throws IOException {
        buffer.getClass();
        if (len == 0) return 0;

        // Caps one call at 64 packets, 12032 bytes; the caller reads again for more.
        int packet = Math.min(len, 188 * 64);
        int bytesRead = 0;

        while (bytesRead < packet) {
            // Refill current chunk if empty or exhausted
            if (currentChunk == null || bufferPos == currentChunk.length) {
                byte[] next;

                while (true) {
                    // Try to dequeue a buffered packet
                    BufferedPacket pkt = packetQueue.peekFirst();
                    if (pkt != null) {
                        PacketTracker trk = pkt.tracker;
                        // A null tracker means the packet is tied to no length-declared PES and
                        // goes out at once; a pending tracker at the head blocks everything queued
                        // behind it.
                        if (trk == null || trk.complete || trk.discarded) {
                            packetQueue.removeFirst();
                            // Packets of a PES abandoned before completion are dropped without
                            // output.
                            if (trk != null && trk.discarded) continue;
                            next = pkt.data;
                            break;
                        }
                    }

                    // Head packet still pending, read more from source
                    if (sourceEnded) {
                        next = null;
                        break;
                    }

                    // Loops because InputStream.read may return fewer bytes than asked.
                    byte[] raw = new byte[188];
                    int got = 0;
                    while (got < 188) {
                        int r = source.read(raw, got, 188 - got);
                        if (r < 0) break;
                        got += r;
                    }

                    // End of input at a packet boundary: after the keyframe, pending PES are
                    // marked discarded so the queue drains; without one the stream is reported as
                    // failed.
                    if (got == 0) {
                        if (waitingForKeyframe) {
                            sourceEnded = true;
                            for (PacketTracker t : pendingPackets.values()) t.discarded = true;
                            pendingPackets.clear();
                        } else {
                            CatalogueLog.fail("No video keyframe after preroll");
                            return 0;
                        }
                        continue;
                    }

                    // A short final packet or a first byte other than the sync byte 'G' (0x47) is
                    // rejected.
                    if (got != 188 || raw[0] != 'G') {
                        CatalogueLog.fail("Invalid transport packet");
                        return 0;
                    }

                    // 13-bit PID from the low 5 bits of byte 1 and all of byte 2; bytes 0x41 0x00
                    // give 0x100.
                    int pkPid = ((raw[1] & 0x1F) << 8) | (raw[2] & 0xFF);
                    int payloadStart = 0;
                    // Adaptation control: 1 puts the payload at 4, 3 after an adaptation field of
                    // length byte 4, 2 means no payload; 0 stays 0 and is rejected below.
                    int adapField = ((raw[3] & 0xFF) >>> 4) & 0x03;

                    switch (adapField) {
                        case 1: payloadStart = 4; break;
                        case 3: payloadStart = 5 + (raw[4] & 0xFF); break;
                        case 2: payloadStart = 188; break;
                    }

                    // Case 3 with an adaptation length above 183 pushes the start past 188 and
                    // counts as an invalid header.
                    if (payloadStart <= 188 && adapField != 0) {
                        // Needs the unit-start bit 0x40, a 00 00 01 prefix and room for the 9-byte
                        // fixed PES header.
                        boolean newPes = payloadStart + 9 <= 188 && (raw[1] & 0x40) != 0
                                && (raw[payloadStart] & 0xFF) == 0
                                && (raw[payloadStart + 1] & 0xFF) == 0
                                && (raw[payloadStart + 2] & 0xFF) == 1;

                        if (newPes) {
                            payloadStartPids.add(pkPid);

                            int streamIdVal = raw[payloadStart + 3] & 0xFF;
                            boolean isVideo = 224 <= streamIdVal && streamIdVal < 240;

                            // Checked only before the keyframe, for stream ids 0xE0 to 0xEF, with
                            // the PTS flag set and all 5 PTS bytes inside the packet.
                            if (!waitingForKeyframe && isVideo
                                    && (raw[payloadStart + 7] & 0x80) != 0
                                    && payloadStart + 14 <= 188) {
                                // Rebuilds the 33-bit PTS, skipping marker bits: 3 bits from byte
                                // 9, then 15 from bytes 10-11 and 15 from bytes 12-13.
                                long rawPts = ((long)(raw[payloadStart + 9] & 0xFF & 14) << 29)
                                        | ((long)(raw[payloadStart + 10] & 0xFF) << 22)
                                        | ((long)((raw[payloadStart + 11] & 0xFF) & 0xFE) << 14)
                                        | ((long)(raw[payloadStart + 12] & 0xFF) << 7)
                                        | ((long)(raw[payloadStart + 13] & 0xFF) >> 1);

                                if (firstTimestamp == null) firstTimestamp = rawPts;
                                // Adding 2^33 before the modulo keeps the result in [0, 2^33)
                                // across wraparound; first 8589934000 and raw 100 give 692.
                                long normalizedPts = (rawPts - firstTimestamp + 8589934592L) % 8589934592L;

                                // Scan NAL units for an SPS (type 7)
                                boolean keyframe = false;
                                // Starts after the 9 fixed bytes plus the header length in byte 8;
                                // stopping at 184 keeps i+3 inside the packet.
                                int nalScanStart = payloadStart + 9 + (raw[payloadStart + 8] & 0xFF);
                                if (nalScanStart < 185) {
                                    IntProgressionIterator it = (IntProgressionIterator) MathUtils.until(nalScanStart, 185).iterator();
                                    while (it.hasNext()) {
                                        int i = it.nextInt();
                                        if ((raw[i] & 0xFF) == 0 && (raw[i + 1] & 0xFF) == 0
                                                && (raw[i + 2] & 0xFF) == 1) {
                                            int nalType = raw[i + 3] & 0x1F;
                                            if (nalType == 7) {
                                                keyframe = true;
                                                break;
                                            }
                                        }
                                    }
                                }

                                // A keyframe at or after the first timestamp ends the preroll
                                if (normalizedPts >= Math.max(0L, -4500L) && keyframe) {
                                    // Math.max(0L, -4500L) is 0 and normalizedPts is never
                                    // negative, so any SPS found opens the gate, and this same
                                    // packet then passes the PID check below.
                                    waitingForKeyframe = true;
                                }
                            }
                        }

                        // Drop packets of a PES stream until it restarts at a PES header
                        if (payloadStartPids.contains(pkPid)) {
                            // A gated PID is released from its first PES start after the gate
                            // opens; its earlier packets are dropped without being queued.
                            boolean allow = keyframePids.contains(pkPid);
                            if (!allow) {
                                if (!waitingForKeyframe || !newPes) continue;
                                keyframePids.add(pkPid);
                            }
                        }

                        if (payloadStart < 188 && (raw[1] & 0x40) != 0) {
                            // A new unit ends any earlier tracked PES on this PID; marking it
                            // discarded lets the queue skip its packets instead of waiting on it.
                            PacketTracker old = pendingPackets.remove(pkPid);
                            if (old != null) old.discarded = true;

                            if (payloadStart + 6 <= 188 && (raw[payloadStart] & 0xFF) == 0
                                    && (raw[payloadStart + 1] & 0xFF) == 0
                                    && (raw[payloadStart + 2] & 0xFF) == 1) {
                                // Expected size is this length plus the 6 bytes before it; a
                                // length of 0 gets no tracker, so its packets leave as soon as
                                // they reach the head.
                                int sectionLen = ((raw[payloadStart + 4] & 0xFF) << 8)
                                        | (raw[payloadStart + 5] & 0xFF);
                                if (sectionLen > 0) {
                                    pendingPackets.put(pkPid, new PacketTracker(sectionLen + 6));
                                }
                            }
                        }

                        PacketTracker trk = pendingPackets.get(pkPid);
                        if (trk != null) {
                            // With length 400, 406 bytes are expected; 184-byte payloads reach 552
                            // on the third packet, completing it.
                            trk.receivedLength += (188 - payloadStart);
                            if (trk.receivedLength >= trk.expectedLength) {
                                trk.complete = true;
                                pendingPackets.remove(pkPid);
                            }
                        }
                        packetQueue.addLast(new BufferedPacket(raw, trk));

                        // More than 11155 queued packets (2 MiB) is reported as failure.
                        if (packetQueue.size() * 188 > 2097152) {
                            CatalogueLog.fail("Transport packet buffering exceeded");
                            return 0;
                        }
                        continue;
                    } else {
                        CatalogueLog.fail("Invalid transport header");
                        return 0;
                    }
                }

                currentChunk = next;
                bufferPos = 0;
            }

            // Nothing left after end of input: return what was copied, or -1 if nothing was.
            if (currentChunk == null) break;

            // Copies at most the rest of the current packet; bufferPos lets a packet span calls.
            int chunk = Math.min(packet - bytesRead, currentChunk.length - bufferPos);
            ArrayUtils2.copyInto(off + bytesRead, bufferPos, bufferPos + chunk, currentChunk, buffer);
            bufferPos += chunk;
            bytesRead += chunk;
        }

        return bytesRead == 0 ? -1 : bytesRead;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        // The byte is masked to 0..255 so it cannot be confused with -1.
        return read(one, 0, 1) < 0 ? -1 : one[0] & 0xFF;
    }
}
