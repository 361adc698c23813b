/*
 * Runs a short-lived local HTTP session that pairs a client by a six-digit code and then accepts
 * resumable file uploads and forwarded API calls. startSession binds a server socket, creates the
 * session id, pairing code and bearer token, and starts the accept thread and a 30-second
 * repeating task. handleRequest checks each request against the session it arrived under, the Host
 * and Origin headers, and then the pairing code or bearer token. Uploads must first be registered
 * with beginUpload. Other /api/ calls go to requestListener and wait on a future. stopSession
 * clears the session fields, answers pending calls, closes sockets and reports the stop.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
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
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PairingServer {
   /**
    * Repeating task scheduled by startSession every 30 seconds; stopSession cancels it and sets it
    * to null.
    */
   public ScheduledFuture refreshTask;
   /**
    * Volatile so that code reading it outside lock sees the socket of the current session; it is
    * null when no session runs.
    */
   public volatile ServerSocket serverSocket;
   /**
    * Wrong pairing codes in this session; startSession resets it, and from 5 on /pair answers 429.
    */
   public int failedAttempts;
   public int port;
   /**
    * nanoTime of the last progress event sent to stateListener, used to throttle those events.
    */
   public long lastProgressTime;
   /**
    * The one upload that handleRequest accepts chunks for; each beginUpload replaces it, and
    * stopSession clears it.
    */
   public UploadState upload;
   /**
    * Receives forwarded /api/ calls as maps with session, id, method, path and body.
    */
   public Function1<Map<String, Object>, Unit> requestListener;
   /**
    * Receives progress events from uploads and a stopped event from stopSession.
    */
   public Function1<Map<String, Object>, Unit> stateListener;
   public final FileImporter storage;
   /**
    * Guards the session fields; every method that changes them holds it.
    */
   public final Object lock;
   public final SecureRandom random;
   /**
    * Client sockets that stopSession closes and then clears.
    */
   public final ConcurrentHashMap.KeySetView sockets;
   /**
    * Forwarded API calls still waiting, keyed by a random request id, each with its socket and the
    * future that answers it; handleRequest admits at most 4.
    */
   public final ConcurrentHashMap<String, Pair<Socket, CompletableFuture<HttpResponse>>> pendingRequests;
   /**
    * Grows to at most 4 threads and has no real queue, and idle threads end after 15 seconds; with
    * the default policy a task submitted while all four are busy is rejected.
    */
   public final ThreadPoolExecutor executor;
   public final ScheduledExecutorService scheduler;
   /**
    * Empty means no session; beginUpload and handleRequest refuse callers whose session differs or
    * when this is empty.
    */
   public volatile String sessionId;
   /**
    * nanoTime of the last successful pairing, authorized request, or beginUpload call.
    */
   public volatile long lastActivityTime;
   public String codeHash;
   public String host;
   public String html;
   public String pairingCode;
   public String bearerToken;

   /**
    * Starts with no session, so handleRequest answers 503 until startSession runs.
    */
   public PairingServer(File rootDirectory) {
      this.storage = new FileImporter(rootDirectory);
      this.lock = new Object();
      this.random = new SecureRandom();
      this.sockets = ConcurrentHashMap.newKeySet();
      this.pendingRequests = new ConcurrentHashMap<>();
      SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
      TimeUnit unit = TimeUnit.SECONDS;
      this.executor = new ThreadPoolExecutor(0, 4, 15L, unit, queue);
      this.scheduler = Executors.newSingleThreadScheduledExecutor();
      this.sessionId = "";
      this.lastActivityTime = System.nanoTime();
      this.codeHash = "";
      this.host = "";
      this.html = "";
      this.pairingCode = "";
      this.bearerToken = "";
   }

   /**
    * Registers the upload and returns the bytes already on disk, so the client resumes from there.
    * Example: a size of 100 with an existing 40-byte file returns 40 and needs 1 GiB plus 60 bytes
    * of free space.
    */
   public final long beginUpload(long size, String session, String id, String path) throws IOException {
      long length;
      synchronized (this.lock) {
         // 9007199254740991 is the largest integer a JavaScript number holds exactly.
         if (!Equality.areEqual(this.sessionId, session) || this.sessionId.length() <= 0 || size <= 0L || size > 9007199254740991L
               || !StringsKt.startsWith(path, this.codeHash + "/" + id + ".", false)) {
            throw new IllegalArgumentException("Failed requirement.");
         }

         File file = FileImporter.resolveFile(this.storage, path, 6);
         File parentFile = file.getParentFile();
         // Missing directories are created first so that createNewFile can succeed.
         parentFile.mkdirs();
         if (!file.exists() && !file.createNewFile()) {
            throw new IllegalStateException("Check failed.");
         }

         if (!file.isFile()) {
            throw new IllegalStateException("Check failed.");
         }

         length = file.length();
         // A file already longer than the declared size is rejected, for example 120 bytes against
         // a size of 100.
         if (0L > length || length > size) {
            throw new IllegalArgumentException("Failed requirement.");
         }

         File parent = file.getParentFile();
         // Keeps 1 GiB free beyond the remaining upload.
         if (parent.getUsableSpace() < 1073741824L + size - length) {
            throw new IllegalStateException("import_disk_full");
         }

         this.upload = new UploadState(size, id, path);
         this.lastActivityTime = System.nanoTime();
      }
      return length;
   }

   /**
    * Returns an HttpResponse for every handled case. Failures are thrown, and checked exceptions
    * pass through sneakyThrow unchecked. The session argument is the one the connection was
    * accepted under.
    */
   public final HttpResponse handleRequest(ImportHttpRequest request, Socket socket, String session) {
      try {
         Charset charset;
         synchronized (this.lock) {
            // A request that belongs to an ended or replaced session gets 503.
            if (!Equality.areEqual(this.sessionId, session) || this.sessionId.length() == 0) {
               return new HttpResponse(503, "{}", "application/json; charset=utf-8");
            }

            // Only same-origin requests addressed to this server are accepted.
            if (!Equality.areEqual(request.headers.get("host"), this.host + ":" + this.port)
                  || (request.headers.get("origin") != null && !Equality.areEqual(request.headers.get("origin"), "http://" + this.host + ":" + this.port))
                  || Equality.areEqual(request.headers.get("sec-fetch-site"), "cross-site")) {
               return new HttpResponse(403, "{\"error\":\"forbidden\"}", "application/json; charset=utf-8");
            }

            // The page is served before any authorization, so a client can load it in order to
            // pair.
            if (Equality.areEqual(request.method, "GET") && Equality.areEqual(request.path, "/")) {
               return new HttpResponse(200, this.html, "text/html; charset=utf-8");
            }

            if (Equality.areEqual(request.method, "POST") && Equality.areEqual(request.path, "/pair")) {
               // After 5 failures every /pair call returns 429 until a new session resets the
               // count.
               if (this.failedAttempts >= 5) {
                  return new HttpResponse(429, "{\"error\":\"locked\"}", "application/json; charset=utf-8");
               }

               byte[] body = request.body;
               Charset utf8 = CharsetConstants.UTF_8;
               CharsetDecoder decoder = utf8.newDecoder();
               CodingErrorAction action = CodingErrorAction.REPORT;
               // A strict decoder throws on body bytes that are not valid UTF-8, so such a body
               // fails the request instead of being compared.
               String code = decoder.onMalformedInput(action).onUnmappableCharacter(action).decode(ByteBuffer.wrap(body)).toString();
               byte[] codeBytes = code.getBytes(utf8);
               byte[] expectedBytes = this.pairingCode.getBytes(utf8);
               // MessageDigest.isEqual takes time that does not depend on where the arrays differ.
               if (!MessageDigest.isEqual(codeBytes, expectedBytes)) {
                  // The failure that brings the count to 5 already answers 429. For example, a
                  // count of 4 becomes 5 and returns 429 instead of 401.
                  int status = ++this.failedAttempts >= 5 ? 429 : 401;
                  return new HttpResponse(status, "{\"error\":\"code\"}", "application/json; charset=utf-8");
               }

               this.lastActivityTime = System.nanoTime();
               return new HttpResponse(200, "{\"token\":\"" + this.bearerToken + "\"}", "application/json; charset=utf-8");
            }

            // Without a token no session is active for pairing, so everything past /pair is
            // refused.
            if (this.bearerToken.length() == 0) {
               return new HttpResponse(401, "{\"error\":\"unauthorized\"}", "application/json; charset=utf-8");
            }

            String authorization = (String) request.headers.get("authorization");
            String expected = "Bearer " + this.bearerToken;
            // A missing Authorization header is compared as an empty string, which never equals
            // "Bearer " plus the token.
            String provided = authorization == null ? "" : authorization;
            charset = CharsetConstants.UTF_8;
            byte[] providedBytes = provided.getBytes(charset);
            byte[] expectedBytes = expected.getBytes(charset);
            if (!MessageDigest.isEqual(providedBytes, expectedBytes)) {
               return new HttpResponse(401, "{\"error\":\"unauthorized\"}", "application/json; charset=utf-8");
            }

            this.lastActivityTime = System.nanoTime();
            if (StringsKt.startsWith(request.path, "/api/upload/", false)) {
               UploadState upload = this.upload;
               if (upload == null) {
                  return new HttpResponse(404, "{\"error\":\"unknown_upload\"}", "application/json; charset=utf-8");
               }

               // Only the exact path for the current upload's id is accepted; other ids return
               // 404.
               if (!Equality.areEqual(request.path, "/api/upload/" + upload.id)) {
                  return new HttpResponse(404, "{\"error\":\"unknown_upload\"}", "application/json; charset=utf-8");
               }

               File file = FileImporter.resolveFile(this.storage, upload.path, 6);
               // The file length serves as the resume offset; no separate counter is kept.
               long length = file.length();
               if (Equality.areEqual(request.method, "GET")) {
                  return new HttpResponse(200, "{\"offset\":" + length + ",\"size\":" + upload.size + "}", "application/json; charset=utf-8");
               }

               // Any method other than GET or PUT, or a PUT with an empty body, throws.
               if (!Equality.areEqual(request.method, "PUT") || request.body.length == 0) {
                  throw new IllegalArgumentException("Failed requirement.");
               }

               // The client's Upload-Offset must equal the bytes on disk; otherwise 409 returns
               // the real offset for resyncing. Example: 40 bytes on disk and a header of "30"
               // return {"offset":40}.
               if (!Equality.areEqual(request.headers.get("upload-offset"), String.valueOf(length))) {
                  return new HttpResponse(409, "{\"offset\":" + length + "}", "application/json; charset=utf-8");
               }

               // A chunk may not exceed the declared size. For example, 40 bytes on disk, a size
               // of 100 and a 70-byte body give 110, which is rejected.
               if (length < 0L || request.body.length + length > upload.size) {
                  throw new IllegalArgumentException("Failed requirement.");
               }

               File parentFile = file.getParentFile();
               // Requires 1 GiB free beyond this chunk before writing.
               if (parentFile.getUsableSpace() < request.body.length + 1073741824L) {
                  return new HttpResponse(507, "{\"error\":\"import_disk_full\"}", "application/json; charset=utf-8");
               }

               try {
                  RandomAccessFile output = new RandomAccessFile(file, "rw");
                  try {
                     output.seek(length);
                     output.write(request.body);
                     // Forces the chunk to disk before the new offset is reported.
                     output.getFD().sync();
                  } catch (Throwable writeError) {
                     // Closes the file, attaching any close error to the write error, before
                     // rethrowing.
                     CloseableKt.closeFinally(output, writeError);
                     throw writeError;
                  }
                  output.close();
               } catch (IOException e) {
                  // A failed write counts as a full disk when the error or the free space says so.
                  String message = e.getMessage();
                  // The text check ignores case. Without ENOSPC in the message, the error is
                  // rethrown unless free space has fallen below the 1 GiB margin.
                  if (message == null || !StringsKt.contains(message, "ENOSPC", true)) {
                     File parent = file.getParentFile();
                     if (parent.getUsableSpace() >= request.body.length + 1073741824L) {
                        throw e;
                     }
                  }
                  return new HttpResponse(507, "{\"error\":\"import_disk_full\"}", "application/json; charset=utf-8");
               }

               long newOffset = length + request.body.length;
               // Progress is reported at most every 500 ms and once the upload is complete.
               if (System.nanoTime() - this.lastProgressTime >= 500000000L || newOffset == upload.size) {
                  this.lastProgressTime = System.nanoTime();
                  Function1<Map<String, Object>, Unit> listener = this.stateListener;
                  if (listener != null) {
                     Pair[] pairs = new Pair[5];
                     pairs[0] = new Pair<>("session", this.sessionId);
                     pairs[1] = new Pair<>("state", "progress");
                     pairs[2] = new Pair<>("id", upload.id);
                     // Byte counts go to the listener as doubles.
                     pairs[3] = new Pair<>("bytes", (double) newOffset);
                     pairs[4] = new Pair<>("total", (double) upload.size);
                     listener.invoke(MapsKt.mapOf(pairs));
                  }
               }
               return new HttpResponse(200, "{\"offset\":" + newOffset + "}", "application/json; charset=utf-8");
            }
         }

         // Other API calls are handed to the request listener and answered through the pending future.
         if (StringsKt.startsWith(request.path, "/api/", false)) {
            // A random id ties the listener's eventual answer to this waiting request.
            String requestId = UUID.randomUUID().toString();
            CompletableFuture<HttpResponse> future = new CompletableFuture<>();
            synchronized (this.lock) {
               // The session is checked again because the lock was released after the first check.
               // At most 4 calls may wait at once.
               if (!Equality.areEqual(this.sessionId, session) || this.pendingRequests.size() >= 4) {
                  return new HttpResponse(503, "{}", "application/json; charset=utf-8");
               }

               this.pendingRequests.put(requestId, new Pair<>(socket, future));
               try {
                  Function1<Map<String, Object>, Unit> listener = this.requestListener;
                  if (listener != null) {
                     Pair[] pairs = new Pair[5];
                     pairs[0] = new Pair<>("session", session);
                     pairs[1] = new Pair<>("id", requestId);
                     pairs[2] = new Pair<>("method", request.method);
                     pairs[3] = new Pair<>("path", request.path);
                     // charset was set to UTF-8 in the authorization step above.
                     CharsetDecoder decoder = charset.newDecoder();
                     CodingErrorAction action = CodingErrorAction.REPORT;
                     String body = decoder.onMalformedInput(action).onUnmappableCharacter(action).decode(ByteBuffer.wrap(request.body)).toString();
                     pairs[4] = new Pair<>("body", body);
                     listener.invoke(MapsKt.mapOf(pairs));
                  }
               } catch (Throwable handOffError) {
                  // Removes the entry if the hand-off fails, so the slot among the 4 is not lost.
                  this.pendingRequests.remove(requestId);
                  throw handOffError;
               }
            }

            try {
               // Waits outside the lock so that other requests and stopSession can run.
               // stopSession completes the future with 503.
               Object result = future.get(10L, TimeUnit.SECONDS);
               return (HttpResponse) result;
            } catch (TimeoutException e) {
               // No answer within 10 seconds gives 504.
               return new HttpResponse(504, "{\"error\":\"timeout\"}", "application/json; charset=utf-8");
            } finally {
               // The entry is removed however the wait ends.
               this.pendingRequests.remove(requestId);
            }
         }

         // Paths outside / , /pair and /api/ reach here and throw.
         throw new IllegalArgumentException("Failed requirement.");
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Stops any current session, then checks permission, a code hash of exactly 64 lowercase hex
    * characters and a page of at most 262144 UTF-8 bytes. It then binds, fills the session fields
    * and starts the background work. It returns the session id, host, port and pairing code.
    */
   public final ImportSession startSession(String codeHash, String html, String host, Function0<Boolean> requirePermission) throws IOException {
      synchronized (this.lock) {
         // This runs before the checks, so a start that fails still ends the previous session,
         // with the reason "replaced".
         this.stopSession("replaced");
         if ((Boolean) requirePermission.invoke()) {
            Pattern pattern = Pattern.compile("^[a-f0-9]{64}$");
            if (pattern.matcher(codeHash).matches()) {
               byte[] bytes = html.getBytes(CharsetConstants.UTF_8);
               if (bytes.length <= 262144) {
                  ServerSocket socket = new ServerSocket();
                  try {
                     // Port 0 lets the system choose a free port; the backlog is 4. If the bind
                     // fails, the socket is closed and the error is rethrown.
                     socket.bind(new InetSocketAddress(host, 0), 4);
                  } catch (Exception e) {
                     socket.close();
                     throw e;
                  }

                  this.codeHash = codeHash;
                  this.html = html;
                  this.host = host;
                  this.port = socket.getLocalPort();
                  this.sessionId = UUID.randomUUID().toString();
                  this.failedAttempts = 0;
                  // Six-digit pairing code, zero-padded.
                  this.pairingCode = StringsKt.padStart(String.valueOf(this.random.nextInt(1000000)), 6, '0');
                  // The token is derived from 32 random bytes formatted by ByteFormatter.
                  byte[] tokenBytes = new byte[32];
                  this.random.nextBytes(tokenBytes);
                  this.bearerToken = ArraysKt.joinToString(tokenBytes, "", "", "", -1, "...", new ByteFormatter(2));
                  this.serverSocket = socket;
                  this.lastActivityTime = System.nanoTime();
                  // The background tasks get this session id, so they can tell when their session
                  // has been replaced.
                  String session = this.sessionId;
                  // Starts a non-daemon thread right away that runs TaskRunner with the bound
                  // socket and this session.
                  ThreadsKt.thread(true, false, null, "SeeClapImport.accept", -1, (Function0) new TaskRunner(5, socket, this, session));
                  // First run 30 seconds after start, then every 30 seconds.
                  this.refreshTask = this.scheduler.scheduleAtFixedRate(new DispatchRunnable(26, this, session), 30L, 30L, TimeUnit.SECONDS);
                  return new ImportSession(session, host, this.port, this.pairingCode);
               }
            }
         }
         // Reached when the permission, hash or page-size check fails.
         throw new IllegalArgumentException("Failed requirement.");
      }
   }

   /**
    * Clears every session field, closes the server socket and all client sockets, cancels the
    * repeating task and answers pending calls with 503. stateListener is told only if a session
    * was active, so repeated calls report nothing.
    */
   public final void stopSession(String reason) {
      synchronized (this.lock) {
         String previousSession = this.sessionId;
         this.sessionId = "";
         this.bearerToken = "";
         this.pairingCode = "";
         this.html = "";
         this.codeHash = "";
         this.port = 0;
         this.upload = null;

         try {
            ServerSocket server = this.serverSocket;
            if (server != null) {
               // Errors from close are ignored so that cleanup continues.
               server.close();
            }
         } catch (Exception e) {
         }
         this.serverSocket = null;

         Future task = this.refreshTask;
         if (task != null) {
            // cancel(false) lets a run already in progress finish.
            task.cancel(false);
         }
         this.refreshTask = null;

         // Pending API calls are answered as unavailable.
         for (Map.Entry entry : this.pendingRequests.entrySet()) {
            ((CompletableFuture) ((Pair) entry.getValue()).getSecond())
                  .complete(new HttpResponse(503, "{}", "application/json; charset=utf-8"));
         }
         // Cleared only after every waiting future has been completed.
         this.pendingRequests.clear();

         Iterator iterator = this.sockets.iterator();
         while (iterator.hasNext()) {
            Socket socket = (Socket) iterator.next();
            try {
               socket.close();
            } catch (Exception e) {
            }
         }
         this.sockets.clear();

         // previousSession is empty when no session was running, and then no event is sent.
         if (previousSession.length() > 0) {
            Function1<Map<String, Object>, Unit> listener = this.stateListener;
            if (listener != null) {
               listener.invoke(MapsKt.mapOf(new Pair<>("session", previousSession), new Pair<>("state", "stopped"), new Pair<>("reason", reason)));
            }
         }
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
