/*
 * Handles one accepted client socket as a small HTTP/1.1 server. serve() reads the request head,
 * parses the method, path and headers, and then takes one of three paths: a gateway's MPEG-TS
 * stream (serveStream), a local file with byte ranges (serveFile), or an upstream URL opened
 * through the relay module and relayed. Each path writes a header block, then copies 64 KiB chunks
 * to the socket. Each chunk adds to bytesSent and to the module's shared byte counter, and copying
 * stops at end of data or once close() sets the volatile closed flag. Short error and preflight
 * replies go through sendResponse, which also records the status text logged when serve() ends.
 * serve() closes the socket in its finally block, so an instance handles a single request.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.norverix.seeclap.relay.RelayModule;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import org.json.JSONException;

/**
 * Un serveur HTTP minimal (fait main) pour une connexion donnée, avec prise en
 * charge des requêtes Range et des en-têtes DLNA.
 */
public final class RangeHttpServer {

    public final RelayModule relayModule;
    public final Socket socket;
    /**
     * Taken from a shared atomic counter, so every instance gets a distinct number; here it tags
     * each log line.
     */
    public final int connectionId = ConnectionCounter.counter.incrementAndGet();
    public final long startTime = System.currentTimeMillis();
    public long bytesSent = 0L;
    /**
     * Logged when the connection ends. serveFile and a completed serveStream never assign it, so
     * after a served file or stream the log shows this default.
     */
    public String status = "fermée par l'app";
    /**
     * Volatile so that a close() from another thread is seen by the copy loops, which test it
     * before each chunk.
     */
    public volatile boolean closed = false;
    /**
     * Set to the second path segment once a gateway or route matches. It is volatile so other
     * threads can read it while serving runs.
     */
    public volatile String streamKey = null;

    public RangeHttpServer(RelayModule relayModule, Socket socket) {
        this.relayModule = relayModule;
        this.socket = socket;
    }

    /**
     * Idempotent: the first call sets the flag and closes the socket, and later calls return at
     * once. Closing the socket also makes a blocked read or write fail with an IOException, which
     * serve() catches.
     */
    public final void close() {
        if (closed) return;
        closed = true;
        try { socket.close(); } catch (IOException ignored) {}
    }

    public final void serve() throws JSONException {
        HttpURLConnection connection = null;
        try {
            // A 15 s read timeout makes a client that never finishes its headers fail with an
            // IOException instead of blocking this thread indefinitely.
            socket.setSoTimeout(15_000);
            BufferedInputStream input = new BufferedInputStream(socket.getInputStream());
            BufferedOutputStream output = new BufferedOutputStream(socket.getOutputStream(), 64 * 1024);

            // Lecture de la requête jusqu'à la fin des en-têtes (\r\n\r\n)
            String head = readRequestHead(input);
            // Null means the stream ended, or 32 KiB arrived without the blank line that ends the
            // headers.
            if (head == null) { sendSimpleResponse(this, output, 400, "Bad Request"); return; }

            // The first line is the request line and the remaining lines are headers.
            List<String> lines = StringUtils.split(head, new String[]{"\r\n"}, 6);
            String requestLine = (String) CollectionUtils.first(lines);
            List<String> requestParts = StringUtils.splitBy(requestLine, new char[]{});
            // A request line without at least a method and a path is rejected before any routing.
            if (requestParts.size() < 2) { sendSimpleResponse(this, output, 400, "Bad Request"); return; }
            String method = requestParts.get(0).toUpperCase(Locale.ROOT);
            String path = requestParts.get(1);

            // Header names are lowercased and values trimmed, so lookups below use lowercase keys.
            // A repeated header keeps its last value because put overwrites. Lines with no colon,
            // or with the colon in first position, are skipped.
            HashMap<String, String> headers = new HashMap<>();
            for (String line : (List<String>) CollectionUtils.drop(1, lines)) {
                int colon = StringUtils.indexOf(line, ':', 0, 6);
                if (colon > 0) {
                    String name = StringUtils.trim(line.substring(0, colon)).toString().toLowerCase(Locale.ROOT);
                    String value = StringUtils.trim(line.substring(colon + 1)).toString();
                    headers.put(name, value);
                }
            }

            long reqStart = System.currentTimeMillis();
            // Missing headers are shown as "-", the path is shortened by sanitizePath, and the
            // user agent is cut to 60 characters.
            Log.i("SeeClapRelay", "#" + connectionId + " " + method + " " + sanitizePath(path)
                    + " range=" + (headers.get("range") != null ? headers.get("range") : "-")
                    + " origin=" + (headers.get("origin") != null ? headers.get("origin") : "-")
                    + " preflight=" + (headers.get("access-control-request-method") != null ? headers.get("access-control-request-method") : "-")
                    + "/" + (headers.get("access-control-request-headers") != null ? headers.get("access-control-request-headers") : "-")
                    + "" + (headers.get("access-control-request-private-network") != null ? headers.get("access-control-request-private-network") : "-")
                    + "" + StringsKt.take(headers.get("user-agent") != null ? headers.get("user-agent") : "-", 60));


            // Browser preflights get a 204 carrying the CORS and private-network headers that
            // sendResponse adds.
            if (method.equals("OPTIONS")) {
                sendSimpleResponse(this, output, 204, "No Content");
                return;
            }

            if (!method.equals("GET") && !method.equals("HEAD")) {
                sendSimpleResponse(this, output, 405, "Method Not Allowed");
                return;
            }

            // The query string is cut off before splitting, and empty segments are then dropped.
            List<String> segments = StringUtils.splitBy(StringUtils.substringBefore(path, '?'), new char[]{});
            List<String> nonEmpty = new ArrayList<>();
            for (String segment : segments) {
                if (segment.length() > 0) nonEmpty.add(segment);
            }

            Gateway gateway = null;
            // A gateway match needs exactly four non-empty segments, with "stream.ts" as the last.
            // The second segment is the key looked up in the module's gateway map.
            if (nonEmpty.size() == 4
                    && ObjectEquality.areEqual(nonEmpty.get(0), "")
                    && ObjectEquality.areEqual(nonEmpty.get(2), "")
                    && ObjectEquality.areEqual(nonEmpty.get(3), "stream.ts")) {
                gateway = (Gateway) relayModule.getGateways().get(nonEmpty.get(1));
            }
            if (gateway != null) {
                streamKey = nonEmpty.get(1);
                serveStream(output, gateway, method, headers);
                return;
            }

            // Any other path uses its second segment as a route key, and an unknown key yields
            // 404.
            Route route = (nonEmpty.size() >= 2 && ObjectEquality.areEqual(nonEmpty.get(0), ""))
                    ? (Route) relayModule.getRoutes().get(nonEmpty.get(1))
                    : null;
            if (route == null) { sendSimpleResponse(this, output, 404, "Not Found"); return; }
            streamKey = nonEmpty.get(1);

            // En-têtes DLNA supplémentaires si le client s'annonce DLNA
            List<String> extraHeaders;
            // The checks use lowercase names because the header map keys were lowercased above.
            if (headers.containsKey("getcontentfeatures.dlna.org") || headers.containsKey("transfermode.dlna.org")) {
                extraHeaders = ArrayUtils3.listOf(new String[]{
                        "transferMode.dlna.org: Streaming",
                        "contentFeatures.dlna.org: DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01700000000000000000000000000000"
                });
            } else {
                extraHeaders = Collections.emptyList();
            }

            // Routes with a local file are served from storage, and the rest are relayed from
            // their remote URL.
            if (route.localFile() != null) {
                serveFile(output, route, method, headers.get("range"), extraHeaders);
                return;
            }

            // Flux amont : ouverture côté serveur
            try {
                // The client's Range header is passed upstream, so any partial response is
                // produced by the upstream server. A failure to open the connection becomes a 502.
                connection = relayModule.openFollowingRedirects(route.remoteUrl(), route.remoteHeaders(), headers.get("range"), 30_000);
            } catch (IOException upstreamError) {
                sendSimpleResponse(this, output, 502, "Bad Gateway");
                return;
            }

            // Bounds each read while the body is copied, separate from the timeout used when
            // opening.
            connection.setReadTimeout(30_000);
            int upstreamStatus = connection.getResponseCode();
            String upstreamMessage = connection.getResponseMessage() != null ? connection.getResponseMessage() : "";

            String upstreamType = connection.getHeaderField("Content-Type") != null ? connection.getHeaderField("Content-Type") : "-";
            String upstreamLength = connection.getHeaderField("Content-Length") != null ? connection.getHeaderField("Content-Length") : "-";
            String upstreamRange = connection.getHeaderField("Content-Range") != null ? connection.getHeaderField("Content-Range") : "-";
            Log.i("SeeClapRelay", "#" + connectionId + " amont " + upstreamStatus + " type=" + upstreamType + " longueur=" + upstreamLength + " plage=" + upstreamRange + "" + (System.currentTimeMillis() - reqStart) + "");

            // The status line echoes the upstream code and message. Only the six listed upstream
            // headers are copied, lowercased, and all others are dropped.
            List<String> responsePreamble = new ArrayList<>();
            responsePreamble.add("HTTP/1.1 " + upstreamStatus + " " + upstreamMessage);
            for (String headerName : (List<String>) ArrayUtils3.listOf(new String[]{"Content-Type", "Content-Length", "Content-Range", "Accept-Ranges", "Last-Modified", "ETag"})) {
                String value = connection.getHeaderField(headerName);
                if (value != null) responsePreamble.add(headerName.toLowerCase(Locale.ROOT) + ": " + value);
            }
            // Advertises byte ranges when the upstream response did not say.
            if (connection.getHeaderField("Accept-Ranges") == null) responsePreamble.add("accept-ranges: bytes");
            responsePreamble.add("access-control-allow-origin: *");
            responsePreamble.add("access-control-allow-methods: GET, HEAD, OPTIONS");
            responsePreamble.add("access-control-allow-headers: Range, Origin, Content-Type, Accept");
            responsePreamble.add("access-control-allow-private-network: true");
            responsePreamble.add("access-control-expose-headers: Content-Length, Content-Range, Accept-Ranges, Content-Type");
            responsePreamble.add("cache-control: no-store");
            responsePreamble.add("connection: close");
            responsePreamble.addAll(extraHeaders);

            // Lines are joined with CRLF, and the extra CRLF pair ends the header block.
            String headerBlock = ListUtils.joinToString(responsePreamble, "\r\n", null, null, null, 62) + "\r\n\r\n";
            byte[] headerBytes = headerBlock.getBytes(TextCharsets.utf8);
            output.write(headerBytes);
            output.flush();

            // For HEAD or an upstream error status, only the headers are relayed.
            // HttpURLConnection.getInputStream throws for codes of 400 and above, so the body is
            // not read.
            if (method.equals("HEAD") || upstreamStatus >= 400) {
                this.status = "en-têtes seuls (" + upstreamStatus + ")";
                return;
            }

            InputStream upstream = connection.getInputStream();
            byte[] buffer = new byte[64 * 1024];
            while (true) {
                // Checked before every blocking read so that close() stops the relay at the next
                // chunk.
                if (closed) break;
                int read = upstream.read(buffer);
                if (read < 0) { this.status = "flux amont terminé, tout envoyé"; break; }
                output.write(buffer, 0, read);
                output.flush();
                this.bytesSent += read;
                relayModule.getBytesOut().addAndGet(read);
            }
        } catch (IOException e) {
            // I/O errors, including timeouts and client disconnects, become the logged status
            // instead of propagating. JSONException from serveStream still propagates.
            status = "erreur E/S : " + e.getClass().getSimpleName() + " " + (e.getMessage() != null ? e.getMessage() : "");
        } finally {
            // Releases the upstream connection, logs the elapsed seconds and bytes sent, then
            // closes the socket even on error.
            if (connection != null) connection.disconnect();
            Log.i("SeeClapRelay", "#" + connectionId + " fermée (" + status + ") après " + ((System.currentTimeMillis() - startTime) / 1000.0) + "" + bytesSent + " octets envoyés");
            close();
        }
    }

    /**
     * Lit la requête jusqu'à la fin des en-têtes (\r\n\r\n), au plus 32 Kio ;
     * renvoie les en-têtes sans la ligne vide finale, ou null si elle n'arrive pas.
     */
    public static String readRequestHead(BufferedInputStream input) throws IOException {
        // Reads one byte at a time, which is cheap here because the stream is buffered. Bytes
        // after the blank line, such as a request body, stay unread.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Counts progress through CR LF CR LF: CR advances from 0 or 2, LF from 1 or 3, and any
        // other byte resets to 0. For "GET / HTTP/1.1\r\n\r\n", the final LF brings it to 4.
        int matched = 0;
        while (buffer.size() < 32768) {
            int read = input.read();
            if (read < 0) {
                break;
            }
            buffer.write(read);
            if (read == '\r' && (matched == 0 || matched == 2) || read == '\n' && (matched == 1 || matched == 3)) {
                matched++;
            } else {
                matched = 0;
            }
            if (matched == 4) {
                // ISO-8859-1 maps each byte to one char, so dropping the last four chars removes
                // exactly the terminator.
                String head = buffer.toString("ISO-8859-1");
                return head.substring(0, head.length() - 4);
            }
        }
        return null;
    }

    /**
     * Sert un fichier local avec prise en charge Range/DLNA.
     */
    public final void serveFile(BufferedOutputStream output, Route route, String method, String rangeHeader, List<String> extraHeaders) throws IOException {
        FileSource source;
        try {
            Context context = relayModule.getAppContext();
            // Any failure to open the file, whatever its kind, is answered with 404.
            source = MediaSources.openSource(context, route.filePath);
        } catch (Exception e) {
            sendResponse(output, 404, "Not Found", "");
            return;
        }
        Throwable failure = null;
        try {
            long length;
            // The file length comes from the RandomAccessFile when the source has one, and
            // otherwise from its FileChannel.
            RandomAccessFile raf = (RandomAccessFile) source.raf;
            if (raf != null) {
                length = raf.length();
            } else {
                FileChannel channel = (FileChannel) source.channel;
                length = channel.size();
            }

            // Yields the offset and byte count to send, or null when the range cannot be
            // satisfied. That case gets a 416 whose content-range states the full length.
            Pair<Long, Long> slice = ByteRanges.parse(length, rangeHeader);
            if (slice == null) {
                String extra = "content-range: bytes */" + length + "\r\n";
                sendResponse(output, 416, "Range Not Satisfiable", extra);
                return;
            }
            long offset = slice.getFirst();
            long count = slice.getSecond();
            // Partial depends only on whether a Range header was sent. Example: offset 100, count
            // 50 and length 1000 give "content-range: bytes 100-149/1000".
            boolean partial = rangeHeader != null;

            String statusLine = partial ? "HTTP/1.1 206 Partial Content" : "HTTP/1.1 200 OK";
            String extra = partial
                    ? "content-range: bytes " + offset + "-" + (offset + count - 1) + "/" + length + "\r\n"
                    : "";
            String head = statusLine + "\r\n"
                    + "content-type: " + route.mimeType + "\r\n"
                    + "content-length: " + count + "\r\n"
                    + "accept-ranges: bytes\r\n"
                    + extra
                    + "access-control-allow-origin: *\r\n"
                    + "access-control-allow-private-network: true\r\n"
                    + "access-control-expose-headers: Content-Length, Content-Range, Accept-Ranges, Content-Type\r\n"
                    + "cache-control: no-store\r\n"
                    + "connection: close\r\n"
                    + ListUtils.joinToString(extraHeaders, "", null, null, new HexFormat(14), 30) + "\r\n";
            byte[] headBytes = head.getBytes(TextCharsets.utf8);
            output.write(headBytes);
            output.flush();

            // HEAD stops after the headers, before any seek or read.
            if (method.equals("HEAD")) return;

            // Positions whichever handle the source has at the range start before copying.
            RandomAccessFile seekableRaf = (RandomAccessFile) source.raf;
            if (seekableRaf != null) {
                seekableRaf.seek(offset);
            } else {
                FileChannel seekableChannel = (FileChannel) source.channel;
                seekableChannel.position(offset);
            }

            byte[] buffer = new byte[64 * 1024];
            long remaining = count;
            // Each read asks for at most the bytes still owed. Example: count 150000 gives reads
            // of 65536, 65536 and 18928, unless EOF or close() ends the loop earlier.
            while (!closed && remaining > 0L) {
                int want = (int) Math.min(remaining, (long) buffer.length);
                int read = source.read(buffer, 0, want);
                if (read < 0) break;
                output.write(buffer, 0, read);
                output.flush();
                remaining -= read;
                this.bytesSent += read;
                relayModule.getBytesOut().addAndGet(read);
            }
        } catch (Throwable error) {
            failure = error;
            throw error;
        } finally {
            if (failure == null) {
                source.close();
            } else {
                CloseableKt.closeFinally(source, failure);
            }
        }
    }

    /**
     * Sert le flux MPEG-TS d'une gateway, avec prise en charge du seek DLNA
     * (TimeSeekRange) hors direct.
     */
    public final void serveStream(BufferedOutputStream output, Gateway gateway, String method, HashMap<String, String> headers) throws IOException, JSONException {
        // The name is lowercase because the header map keys were lowercased in serve().
        String timeSeek = headers.get("timeseekrange.dlna.org");
        long startMs = 0L;
        // Time seeking is honoured only for gateways that are not live. The parsed value is in
        // milliseconds despite the variable name.
        if (!gateway.live) {
            Long seconds = PlaybackUtil.parseNptToMillis(timeSeek);
            if (seconds != null) {
                startMs = seconds.longValue();
            }
        }

        // Seek illisible ou hors durée, ou plage d'octets autre que bytes=0- : 416.
        if ((!gateway.live && timeSeek != null && PlaybackUtil.parseNptToMillis(timeSeek) == null)
                || (gateway.info.getLong("durationMs") > 0L && startMs >= gateway.info.getLong("durationMs"))
                || (headers.get("range") != null && !ObjectEquality.areEqual(headers.get("range"), "bytes=0-"))) {
            sendResponse(output, 416, "Range Not Satisfiable", "");
            return;
        }

        // HEAD : en-têtes seuls, aucun flux ouvert.
        StreamSource2 source = null;
        // HEAD opens no stream, so source stays null and only headers are sent.
        if (!method.equals("HEAD")) {
            try {
                // Any failure while opening the gateway stream is answered with 502 before any
                // header is written.
                source = gateway.openStream(startMs);
            } catch (Exception error) {
                sendResponse(output, 502, "Bad Gateway", "");
                return;
            }
        }

        try {
            // There is no content-length because the stream length is unknown. "connection: close"
            // lets the end of the body be the socket closing.
            List<String> response = ArrayUtils3.arrayListOf(new String[]{
                    "HTTP/1.1 200 OK",
                    "content-type: video/mp2t",
                    "accept-ranges: none",
                    "transferMode.dlna.org: Streaming",
                    // OP=00 pour le direct (pas de seek), OP=10 sinon.
                    "contentFeatures.dlna.org: DLNA.ORG_OP=" + (gateway.live ? "00" : "10") + "",
                    "access-control-allow-origin: *",
                    "access-control-allow-private-network: true",
                    "cache-control: no-store",
                    "connection: close",
            });

            // Echoes the accepted start position and the total duration only when the client asked
            // for a time seek on a non-live gateway.
            if (timeSeek != null && !gateway.live) {
                String from = formatSeconds(startMs);
                String total = formatSeconds(gateway.info.getLong("durationMs"));
                // Positions courante et totale.
                response.add("TimeSeekRange.dlna.org: npt=" + from + "-" + total + "/" + total);
            }

            String headBlock = ListUtils.joinToString(response, "\r\n", null, null, null, 62) + "\r\n\r\n";
            byte[] headBytes = headBlock.getBytes(TextCharsets.utf8);
            output.write(headBytes);
            output.flush();

            if (source == null) return; // HEAD : en-têtes uniquement.

            byte[] buffer = new byte[64 * 1024];
            // Copies until the gateway stream reports end of data or close() sets the flag.
            while (!closed) {
                int read = source.read(buffer);
                if (read < 0) break;
                output.write(buffer, 0, read);
                output.flush();
                this.bytesSent += read;
                relayModule.getBytesOut().addAndGet(read);
            }
        } finally {
            // Errors from close are swallowed so they cannot hide an exception thrown by the copy
            // loop.
            if (source != null) {
                try {
                    source.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Convertit des millisecondes en secondes pour l'en-tête TimeSeekRange.
     */
    public static final String formatSeconds(long ms) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        return String.format(Locale.US, "", ms / 1000.0);
    }

    /**
     * Raccourcit un chemin pour le journal, en tronquant son troisième segment.
     */
    public static String sanitizePath(String path) {
        // A leading slash yields an empty first part. Example: "//abcdefghij/x" splits into "",
        // "", "abcdefghij", "x" and is logged as "//abcdef/x".
        List<String> parts = StringUtils.splitBy(path, new char[]{'/'});
        if (parts.size() >= 3 && ObjectEquality.areEqual(parts.get(1), "")) {
            List<String> redacted = new ArrayList(CollectionUtils.defaultCapacity(parts, 10));
            int index = 0;
            for (Object item : parts) {
                int i = index + 1;
                String part;
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                part = (String) item;
                // Only the part at index 2 is cut to six characters. The other parts are kept as
                // they are.
                redacted.add(index == 2 ? StringsKt.take(part, 6).concat("") : part);
                index = i;
            }
            return ListUtils.joinToString(redacted, "/", null, null, null, 62);
        }
        // Paths not of that shape are cut to 80 characters.
        return StringsKt.take(path, 80);
    }

    /**
     * Envoie une courte réponse sans corps.
     */
    public static void sendSimpleResponse(RangeHttpServer server, BufferedOutputStream output, int code, String message) {
        server.sendResponse(output, code, message, "");
    }

    /**
     * Records the status for the closing log line, then writes the status line, the caller's extra
     * headers, the CORS headers, a zero content-length and the blank line. The extra headers must
     * end with CRLF, as the 416 content-range does. The 600 s max-age lets browsers reuse a
     * preflight answer. Write failures are ignored so that callers can simply return.
     */
    public final void sendResponse(BufferedOutputStream output, int code, String message, String extraHeaders) {
        status = Hashing.format(code, "réponse courte ");
        String response = IntFormatter.joinWith(StringBuilders2.builderOf(code, "HTTP/1.1 ", " ", message, "\r\n"),
                extraHeaders,
                "access-control-allow-origin: *\r\n"
                + "access-control-allow-methods: GET, HEAD, OPTIONS\r\n"
                + "access-control-allow-headers: Range, Origin, Content-Type, Accept\r\n"
                + "access-control-allow-private-network: true\r\n"
                + "access-control-max-age: 600\r\n"
                + "content-length: 0\r\nconnection: close\r\n\r\n");
        try {
            byte[] responseBytes = response.getBytes(TextCharsets.utf8);
            output.write(responseBytes);
            output.flush();
        } catch (IOException ignored) {
        }
    }
}
