/*
 * Runs a small local HTTP server for one session at a time, letting another device fetch a page
 * and, after entering a six-digit PIN, send requests into the app. start stops any previous
 * session, binds a socket, and creates a fresh session id, PIN and bearer token, then starts an
 * accept thread and a 30-second keep-alive task. handleRequest checks the session id and routes
 * under the shared lock: page fetch, PIN exchange for the token, or an authorized request. An
 * authorized request is handed to requestCallback and waits up to 10 seconds for a future keyed by
 * a new request id. stop clears all session state, fails pending futures and closes sockets, then
 * reports through stateCallback.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TvAddServer {
    public ScheduledFuture scheduledKeepAlive;
    public volatile ServerSocket serverSocket;
    public Function1<Map<String, Object>, Unit> stateCallback;
    public int port = 0;
    public volatile String sessionId = "";
    public final Object lock = new Object();
    public final SecureRandom random = new SecureRandom();
    /**
     * The SynchronousQueue holds nothing, so with at most four threads a fifth concurrent task is
     * rejected instead of queued, and idle threads end after 15 seconds.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 4, 15, TimeUnit.SECONDS, new SynchronousQueue());
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public String token = "";
    public String pin = "";
    public final ConcurrentHashMap<String, CompletableFuture<TvAddResponse>> pendingRequests = new ConcurrentHashMap<>();
    public final ConcurrentHashMap.KeySetView<Socket, Boolean> sockets = ConcurrentHashMap.newKeySet();
    /**
     * Refreshed on each successful page, PIN or forwarded request.
     */
    public volatile long lastActivityNanos = System.nanoTime();
    public String listenAddress = "";
    public String pageHtml = "";
    /**
     * Counts wrong PINs in this session; at 5 the PIN route answers 429, and only start or stop
     * reset it.
     */
    public int failedAttempts = 0;
    public Function1<Map<String, Object>, Unit> requestCallback;

    // Tries the fixed port first, then any free port.
    public static ServerSocket bindServerSocket(String listenAddress) throws IOException {
        // Port 8124 is tried first; if it is taken, port 0 asks the system for any free port. A
        // failure on port 0 is rethrown, so a caller gets either a bound socket or an exception.
        for (Number number : (List<? extends Number>) ArrayUtils3.listOf(new Integer[]{8124, 0})) {
            int intValue = number.intValue();
            if (intValue >= 0 && intValue <= 65535) {
                ServerSocket serverSocket = new ServerSocket();
                try {
                    serverSocket.setReuseAddress(true);
                    // The backlog of 4 caps connections waiting to be accepted.
                    serverSocket.bind(new InetSocketAddress(listenAddress, intValue), 4);
                    return serverSocket;
                } catch (Exception e) {
                    try {
                        // The unbound socket is closed before the next port is tried, so a failed
                        // attempt leaks no descriptor.
                        serverSocket.close();
                    } catch (Exception unused) {
                    }
                    if (intValue == 0) {
                        throw e;
                    }
                }
            }
        }
        Errors.fail("tvadd_listen_failed");
        return null;
    }

    public static TvAddSession start(TvAddServer tvAddServer, String str, String str2, Function0<Boolean> startGuard) throws IOException {
        synchronized (tvAddServer.lock) {
            // The old session is stopped before anything is checked, so even a rejected start
            // leaves no previous session running. Listeners of the old session get a "stopped"
            // event with reason "replaced".
            tvAddServer.stop("replaced");
            // The guard must pass, the page must be non-empty and encode to at most 262144 bytes,
            // and the host must be allowed. Otherwise the IllegalArgumentException below is
            // thrown.
            if (((Boolean) startGuard.invoke()).booleanValue() && str.length() > 0) {
                byte[] bytes = str.getBytes(fc1.a);
                bytes.getClass();
                if (bytes.length <= 262144 && TvAddRules.isAllowedHost(str2)) {
                    final ServerSocket bindServerSocket = bindServerSocket(str2);
                    tvAddServer.pageHtml = str;
                    tvAddServer.listenAddress = str2;
                    tvAddServer.port = bindServerSocket.getLocalPort();
                    String uuid = UUID.randomUUID().toString();
                    uuid.getClass();
                    tvAddServer.sessionId = uuid;
                    tvAddServer.failedAttempts = 0;
                    // nextInt(1000000) gives 0 to 999999, and padding keeps the PIN at six digits;
                    // for example, 4217 becomes "004217".
                    String valueOf = String.valueOf(tvAddServer.random.nextInt(1000000));
                    tvAddServer.pin = StringsKt.padStart(valueOf, 6, '0');
                    byte[] bArr = new byte[32];
                    tvAddServer.random.nextBytes(bArr);
                    // The token is built from 32 random bytes, each passed through the element
                    // formatter and joined with no separator.
                    tvAddServer.token = ArraysKt.joinToString(bArr, "", "", "", -1, "...", new FrameCallback(15));
                    tvAddServer.serverSocket = bindServerSocket;
                    tvAddServer.lastActivityNanos = System.nanoTime();
                    final String str3 = uuid;
                    final TvAddServer tvAddServer2 = tvAddServer;
                    // The accept thread starts at once and receives this socket and session id,
                    // not the fields, so it keeps working with the values of this session.
                    ThreadsKt.thread(true, false, null, "DemoTvAdd.accept", -1, (Function0) new TaskRunner(16, bindServerSocket, tvAddServer, uuid));
                    // Keep-alive runs every 30 seconds after a 30-second delay and carries this
                    // session's id.
                    tvAddServer.scheduledKeepAlive = tvAddServer.scheduler.scheduleAtFixedRate(new SurfaceTask(24, tvAddServer2, str3), 30L, 30L, TimeUnit.SECONDS);
                    return new TvAddSession(uuid, str2, tvAddServer.port, tvAddServer.pin);
                }
            }
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    /**
     * str is the session id the connection was accepted under. A request tied to an earlier or
     * stopped session gets 503.
     */
    public final TvAddResponse handleRequest(ImportHttpRequest importHttpRequest, String str) {
        String str2;
        String requestId;
        // Only GET and POST are served; other methods are refused before the lock is taken.
        if (!ObjectEquality.areEqual(importHttpRequest.method, "GET") && !ObjectEquality.areEqual(importHttpRequest.method, "POST")) {
            return new TvAddResponse(405, "{\"error\":\"method\"}", "application/json; charset=utf-8");
        }
        final CompletableFuture completableFuture = new CompletableFuture();
        synchronized (this.lock) {
            if (this.sessionId.length() == 0 || !ObjectEquality.areEqual(this.sessionId, str)) {
                return new TvAddResponse(503, "{}", "application/json; charset=utf-8");
            }
            // Ordinals, as handled below: 0 serves the page, 1 checks the PIN, 2 forwards an
            // authorized request, 3 is forbidden and 4 is not found.
            int ordinal = TvAddRules.route(importHttpRequest.method, importHttpRequest.path, importHttpRequest.headers, this.listenAddress, this.port).ordinal();
            if (ordinal == 0) {
                this.lastActivityNanos = System.nanoTime();
                return new TvAddResponse(200, this.pageHtml, "text/html; charset=utf-8");
            }
            if (ordinal == 1) {
                if (this.failedAttempts >= 5) {
                    return new TvAddResponse(429, "{\"error\":\"locked\"}", "application/json; charset=utf-8");
                }
                try {
                    byte[] bArr = importHttpRequest.body;
                    // Decoding is strict: a body with malformed or unmappable bytes becomes "",
                    // which never matches a six-digit PIN.
                    CharsetDecoder onUnmappableCharacter = fc1.a.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT);
                    String charBuffer = onUnmappableCharacter.decode(ByteBuffer.wrap(bArr)).toString();
                    charBuffer.getClass();
                    str2 = StringsKt.trim((CharSequence) charBuffer).toString();
                } catch (Exception unused) {
                    str2 = "";
                }
                String str3 = this.pin;
                str3.getClass();
                if (str2 == null) {
                    str2 = "";
                }
                Charset charset = fc1.a;
                byte[] bytes = str2.getBytes(charset);
                bytes.getClass();
                byte[] bytes2 = str3.getBytes(charset);
                bytes2.getClass();
                // MessageDigest.isEqual compares byte arrays in time independent of where they
                // first differ. Surrounding whitespace was already trimmed, so "123456\n" matches
                // "123456".
                if (!MessageDigest.isEqual(bytes, bytes2)) {
                    this.failedAttempts++;
                    Function1<Map<String, Object>, Unit> eventCallback = this.stateCallback;
                    // Only the fifth wrong PIN reaches here with a count of 5, because later
                    // attempts return 429 early. Attempts one to four get 401, the fifth gets 429
                    // and fires a single "locked" event.
                    if (eventCallback != null && this.failedAttempts >= 5) {
                        eventCallback.invoke(MapsKt.mapOf(new Pair("session", this.sessionId), new Pair("state", "locked")));
                    }
                    return new TvAddResponse(this.failedAttempts >= 5 ? 429 : 401, "{\"error\":\"code\"}", "application/json; charset=utf-8");
                }
                this.lastActivityNanos = System.nanoTime();
                return new TvAddResponse(200, "{\"token\":\"" + this.token + "\"}", "application/json; charset=utf-8");
            }
            if (ordinal == 2) {
                // An empty token means no session is active, so nothing can authorize.
                if (this.token.length() == 0) {
                    return new TvAddResponse(401, "{\"error\":\"unauthorized\"}", "application/json; charset=utf-8");
                }
                String str4 = (String) importHttpRequest.headers.get("authorization");
                // The header must equal "Bearer " plus the token exactly; a missing header is
                // compared as "" and fails.
                String str5 = "Bearer " + this.token;
                if (str4 == null) {
                    str4 = "";
                }
                Charset charset2 = fc1.a;
                byte[] bytes3 = str4.getBytes(charset2);
                bytes3.getClass();
                byte[] bytes4 = str5.getBytes(charset2);
                bytes4.getClass();
                if (!MessageDigest.isEqual(bytes3, bytes4)) {
                    return new TvAddResponse(401, "{\"error\":\"unauthorized\"}", "application/json; charset=utf-8");
                }
                // At most four forwarded requests wait at once; a fifth gets 503 "busy" until one
                // finishes.
                if (this.pendingRequests.size() >= 4) {
                    return new TvAddResponse(503, "{\"error\":\"busy\"}", "application/json; charset=utf-8");
                }
                this.lastActivityNanos = System.nanoTime();
                String uuid = UUID.randomUUID().toString();
                uuid.getClass();
                // The future is registered before the callback runs, so a response arriving
                // quickly can already find it by id.
                this.pendingRequests.put(uuid, completableFuture);
                String charBuffer2;
                try {
                    byte[] bArr2 = importHttpRequest.body;
                    CharsetDecoder onUnmappableCharacter2 = charset2.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT);
                    charBuffer2 = onUnmappableCharacter2.decode(ByteBuffer.wrap(bArr2)).toString();
                    charBuffer2.getClass();
                } catch (Exception unused5) {
                    // A body that is not valid text is rejected with 400, and its entry is dropped
                    // so it does not count against the limit of four.
                    this.pendingRequests.remove(uuid);
                    return new TvAddResponse(400, "{\"error\":\"invalid_request\"}", "application/json; charset=utf-8");
                }
                Function1<Map<String, Object>, Unit> eventCallback2 = this.requestCallback;
                if (eventCallback2 != null) {
                    String str7 = importHttpRequest.method;
                    String str8 = importHttpRequest.path;
                    String str9 = (String) importHttpRequest.headers.get("user-agent");
                    if (str9 == null) {
                        str9 = "";
                    }
                    try {
                        // The callback runs while the lock is held, so stop and other requests
                        // wait until it returns. The user agent is cut to 200 characters.
                        eventCallback2.invoke(MapsKt.mapOf(new Pair("session", str), new Pair("id", uuid), new Pair("method", str7), new Pair("path", str8), new Pair("body", charBuffer2), new Pair("agent", StringsKt.take(str9, 200))));
                    } catch (Throwable handOffError) {
                        // A failed hand-off must not leave an entry behind either.
                        this.pendingRequests.remove(uuid);
                        throw handOffError;
                    }
                }
                requestId = uuid;
            } else {
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        return new TvAddResponse(404, "{\"error\":\"not_found\"}", "application/json; charset=utf-8");
                    }
                    // Any other route value is not handled and fails loudly.
                    throw new NoWhenBranchMatchedException();
                }
                return new TvAddResponse(403, "{\"error\":\"forbidden\"}", "application/json; charset=utf-8");
            }
        }
        // The forwarded request is answered outside the lock.
        try {
            // The wait happens after the lock is released, so up to four forwarded requests can
            // wait at the same time.
            Object obj = completableFuture.get(10000L, TimeUnit.MILLISECONDS);
            // A null result raises here and is answered with 503 by the general catch.
            obj.getClass();
            return (TvAddResponse) obj;
        } catch (TimeoutException unused3) {
            return new TvAddResponse(504, "{\"error\":\"timeout\"}", "application/json; charset=utf-8");
        } catch (Exception unused4) {
            return new TvAddResponse(503, "{}", "application/json; charset=utf-8");
        } finally {
            // The entry is removed on every outcome, including timeout, so the pending count
            // always drops when a handler finishes.
            this.pendingRequests.remove(requestId);
        }
    }

    public final void stop(String str) {
        synchronized (this.lock) {
            // The old id is kept only for the final event, because the field is cleared right
            // away.
            String str2 = this.sessionId;
            // Clearing the session id first makes concurrent handlers see an empty id and answer
            // 503.
            this.sessionId = "";
            this.token = "";
            this.pin = "";
            this.pageHtml = "";
            this.port = 0;
            this.failedAttempts = 0;
            ServerSocket serverSocket = this.serverSocket;
            if (serverSocket != null) {
                try {
                    serverSocket.close();
                } catch (Exception unused) {
                }
            }
            this.serverSocket = null;
            ScheduledFuture scheduledFuture = this.scheduledKeepAlive;
            if (scheduledFuture != null) {
                // cancel(false) lets a keep-alive run already in progress finish, but no further
                // runs start.
                scheduledFuture.cancel(false);
            }
            this.scheduledKeepAlive = null;
            for (Map.Entry<String, CompletableFuture<TvAddResponse>> entry : this.pendingRequests.entrySet()) {
                // Handlers blocked on these futures return 503 "stopped" at once instead of
                // waiting out the 10-second timeout.
                entry.getValue().complete(new TvAddResponse(503, "{\"error\":\"stopped\"}", "application/json; charset=utf-8"));
            }
            this.pendingRequests.clear();
            Iterator<Socket> it = this.sockets.iterator();
            it.getClass();
            while (it.hasNext()) {
                Socket socket = it.next();
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (Exception unused2) {
                    }
                }
            }
            this.sockets.clear();
            // The event fires only if a session was active, so stopping an idle server, as start
            // does first, reports nothing.
            if (str2.length() > 0) {
                Function1<Map<String, Object>, Unit> eventCallback = this.stateCallback;
                if (eventCallback != null) {
                    eventCallback.invoke(MapsKt.mapOf(new Pair("session", str2), new Pair("state", "stopped"), new Pair("reason", str)));
                }
            }
        }
    }
}
