/*
 * Packs many unrelated callback roles into one class: the int kind picks the role, and the two
 * untyped slots first and second hold whatever that role works on. Every method casts the slots to
 * the types it expects, so a method only makes sense on an instance built for its role.
 * Constructors set kind and the slots, some with a fixed kind and ready-made objects such as a
 * buffer pool, a coroutine scope or a prompt-cache config. Methods shared by several roles switch
 * on kind, while the rest assume one layout, for example prompt-cache logging, an HTTP fetch with
 * one retry, HPKE decapsulation, a constructor registry or translate model loading.
 * dispatchRequest and getCurrent share the current stage in second under the instance lock.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Pair;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.collect.ImmutableList;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.crypto.tink.subtle.EngineFactory;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.mlkit.common.sdkinternal.model.RemoteModelFileManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Spliterator;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Executor;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.ShortBufferException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;

public class MultiRoleHandler implements Continuation, RequestFactory, PageLoadListener, ScopeFactory, SignalCallback, MediationLoadCallback, ResultCallback, OnConnectionFailedListener, AdapterInitializer, RequestDispatcher, MacAlgorithm, KemDecapsulator, PromptCacheListener, CompleterAttacher {
   /**
    * Selects the role for the methods that switch on it; constructors with a fixed role set it
    * themselves, for example 3 for the HTTP fetcher and 23 for the HPKE decapsulator built by
    * createForCurve.
    */
   public final int kind;
   /**
    * Both slots are untyped and their meaning depends on kind; methods cast them without checks,
    * so calling a method on an instance of another layout fails with ClassCastException.
    */
   public Object first;
   public Object second;

   /**
    * Builds one of the preset layouts chosen by kind; any kind other than 19, 20 and 28 gets the
    * integer-holder layout.
    */
   public MultiRoleHandler(int kind) {
      this.kind = kind;
      switch (kind) {
         case 19:
            MultiRoleHandler source = InitialState.template;
            // Kind 19 starts from the shared template's state; Arrays.copyOf gives this instance
            // its own ten-element long array, padding with zeros or cutting to ten.
            this.first = new StateBuffer((StateBuffer) source.first);
            this.second = Arrays.copyOf((long[]) source.second, 10);
            break;
         case 20:
            this.first = new HashMap();
            this.second = new HashMap();
            break;
         case 28:
            // Kind 28 is the prompt-cache logging layout read by requestCacheCreation,
            // reportInference, onSignalReady and requestCacheClose: first is the config attached
            // to every event, second the logger.
            MutableRef mutableRef = new MutableRef(13, false);
            mutableRef.value = GenerationMode.GENERATION_MODE_REGENERATIVE;
            this.first = new PromptCacheConfig(mutableRef);
            EventLogger instance = EventLoggers.get();
            // getClass() makes a missing logger fail here with NullPointerException rather than on
            // the first log call.
            instance.getClass();
            this.second = instance;
            break;
         default:
            // The MutableRef in second wraps the same holder stored in first, so both slots reach
            // one two-element int array.
            IntArrayHolder holder = new IntArrayHolder();
            holder.values = new int[2];
            this.first = holder;
            this.second = new MutableRef(holder, 29);
            break;
      }
   }

   /**
    * Picks the HMAC hash for HKDF by curve size, and any other curve name throws. The
    * three-argument constructor stores its second argument in second and its third in first,
    * giving first = curve and second = KDF as decapsulate and getKemId read them.
    */
   public static MultiRoleHandler createForCurve(CurveType curveType) throws GeneralSecurityException {
      switch (curveType.name) {
         case "NIST_P256":
            return new MultiRoleHandler(23, new HkdfKdf("HmacSha256", 6), CurveType.P256_CURVE);
         case "NIST_P384":
            return new MultiRoleHandler(23, new HkdfKdf("HmacSha384", 6), CurveType.P384_CURVE);
         case "NIST_P521":
            return new MultiRoleHandler(23, new HkdfKdf("HmacSha512", 6), CurveType.P521_CURVE);
         default:
            throw new GeneralSecurityException("invalid curve type: " + String.valueOf(curveType));
      }
   }

   /**
    * Returns a new map holding only the entries whose keys appear in keys; removal happens on the
    * copy while iteration runs over the source, so the source is untouched. Example: {a=1, b=2,
    * c=3} with [a, c] gives {a=1, c=3}; names the source lacks are ignored, and an empty list
    * gives an empty map.
    */
   public static final ValueMap retainKeys(ValueMap source, List<String> keys) {
      Map<String, String> copy = new HashMap(source.values);
      Set<String> keep = new HashSet(keys);
      Iterator<String> iterator = source.values.keySet().iterator();

      // The inner loop skips kept keys; each key that is not kept leaves it and is removed from
      // the copy.
      while(true) {
         String key;
         do {
            if (!iterator.hasNext()) {
               return new ValueMap(copy);
            }

            key = iterator.next();
         } while(keep.contains(key));

         copy.remove(key);
      }
   }

   private final void ignore(Object task) {
   }

   @Override
   public byte[] decryptChunk(byte[] input, int frameId) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
      // Inputs of up to 64 bytes go to the first implementation, longer ones to the second.
      return input.length <= 64 ? ((SmallInputPrf)this.first).decryptChunk(input, frameId) : ((LargeInputPrf)this.second).decryptChunk(input, frameId);
   }

   /**
    * Logs a prompt-cache creation-inference event with the config from first, frameId as the
    * context value and session turned into a status by PromptCacheListener.toStatus, nested from
    * the context up to the envelope handed to the logger in second.
    */
   @Override
   public void requestCacheCreation(int frameId, int session) {
      LogRequestBuilder cacheRequest = new LogRequestBuilder(20, false);
      InferenceEventBuilder cacheFrame = new InferenceEventBuilder(12, false);
      cacheFrame.config = (PromptCacheConfig)this.first;
      ContextHolder2 cacheControl = new ContextHolder2(9, false);
      cacheControl.value = frameId;
      cacheControl.status = PromptCacheListener.toStatus(session);
      cacheFrame.context = new InferenceContext(cacheControl);
      cacheRequest.inference = new InferenceEvent(cacheFrame);
      RequestEnvelope request = new RequestEnvelope(cacheRequest);
      ((EventLogger)this.second).log(request, EventType.SAPI_PROMPT_CACHE_CREATION_INFERENCE);
   }

   @Override
   public void reportInference(ContextHolder2 inferenceContext, Object config, Object cacheHit) {
      // The casts reject wrong types with ClassCastException, and a null config or cacheHit fails
      // with NullPointerException before anything is logged.
      InferenceConfig inferenceConfig = (InferenceConfig)config;
      ((Boolean)cacheHit).booleanValue();
      inferenceConfig.getClass();
      // Usage always reports one text-modality entry with zero counts, so no real token numbers
      // reach the log.
      List<ModalityTokenCount> modalityCounts = new ArrayList();
      TokenCountBuilder tokenCount = new TokenCountBuilder(12, false);
      tokenCount.second = ModalityType.MODALITY_TYPE_TEXT;
      tokenCount.third = 0L;
      Integer zero = 0;
      ValuePair tokenPair = new ValuePair(0, false);
      tokenPair.first = zero;
      tokenPair.second = zero;
      tokenCount.first = new TokenDetails(tokenPair);
      modalityCounts.add(new ModalityTokenCount(tokenCount));
      EventLogger logger = (EventLogger)this.second;
      LogRequestBuilder cacheRequest = new LogRequestBuilder(20, false);
      InferenceEventBuilder cacheFrame = new InferenceEventBuilder(12, false);
      cacheFrame.config = (PromptCacheConfig)this.first;
      UsageInfo usageInfo = new UsageInfo();
      usageInfo.modalityCounts = ImmutableList.copyOf(modalityCounts);
      cacheFrame.usage = new UsageEvent(usageInfo);
      // The caller's own context object gets zero input and output counts before being wrapped, so
      // the caller sees those values afterwards.
      inferenceContext.inputTokenCount = zero;
      inferenceContext.outputTokenCount = zero;
      cacheFrame.context = new InferenceContext(inferenceContext);
      cacheRequest.inference = new InferenceEvent(cacheFrame);
      RequestEnvelope request = new RequestEnvelope(cacheRequest);
      logger.log(request, EventType.SAPI_PROMPT_CACHE_CREATION_INFERENCE);
   }

   /**
    * Repeats attempts until one succeeds or the retry policy gives up, returning a FetchResult
    * whose third argument is true only for 304. requestStartMs is taken once, so the lifetime
    * logged for a retried attempt includes the earlier attempts.
    */
   @Override
   public FetchResult create(NetworkRequest request) {
      try {
         String url = request.url;
         BackoffPolicy retryPolicy = request.retryPolicy;
         Comparator<String> headerComparator = String.CASE_INSENSITIVE_ORDER;
         long requestStartMs = SystemClock.elapsedRealtime();

         while(true) {
            // Reset on every attempt; the catch block uses them to tell a failed connection (no
            // response) from a failed body read (response but no body) from a bad status.
            RawResponse response = null;
            byte[] responseBody = null;

            try {
               Map<String, String> headers = Collections.EMPTY_MAP;
               HttpCacheEntry incrementalCacheMetadata = request.cacheEntry;
               // Conditional headers are sent only when a cached entry exists; without one the
               // headers stay the empty map.
               if (incrementalCacheMetadata != null) {
                  headers = new HashMap<>();
                  String etag = incrementalCacheMetadata.etag;
                  if (etag != null) {
                     headers.put("If-None-Match", etag);
                  }

                  // lastModified is epoch milliseconds, formatted in GMT with a US locale so day
                  // and month names match the HTTP date form whatever the device locale; zero or
                  // less sends no date.
                  if (incrementalCacheMetadata.lastModified > 0L) {
                     Locale US = Locale.US;
                     DateFormat osrHeaderDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", US);
                     osrHeaderDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                     headers.put("If-Modified-Since", osrHeaderDateFormat.format(new Date(incrementalCacheMetadata.lastModified)));
                  }
               }

               ((UrlConnectionClient)this.first).getClass();
               // The getClass() call above only checks that a client is set, since execute is
               // static.
               response = UrlConnectionClient.execute(request, headers);

               int statusCode = response.statusCode;
               List<HttpHeader> responseHeaders = Collections.unmodifiableList((ArrayList<HttpHeader>)response.headers);
               // A 304 is answered from the cache entry; with no entry it returns a not-modified
               // result with a null body.
               if (statusCode == 304) {
                  SystemClock.elapsedRealtime();
                  HttpCacheEntry cachedEntry = request.cacheEntry;
                  if (cachedEntry == null) {
                     return new FetchResult(304, null, true, responseHeaders);
                  }

                  // Headers from the 304 response win over the cached ones.
                  Set<String> headerNamesSet = new TreeSet<>(headerComparator);
                  if (!responseHeaders.isEmpty()) {
                     for(HttpHeader header : responseHeaders) {
                        headerNamesSet.add(header.name);
                     }
                  }

                  // The 304 headers go first, then each cached header whose name was not in the
                  // 304, compared case-insensitively; the full cached header list is used when
                  // present, else the name-to-value map. Example: the 304 sends ETag and the cache
                  // has Etag and Content-Type, so only Content-Type is added.
                  List<HttpHeader> combinedHeaders = new ArrayList<>(responseHeaders);
                  List cachedHeaderList = cachedEntry.allResponseHeaders;
                  if (cachedHeaderList != null) {
                     if (!cachedHeaderList.isEmpty()) {
                        for(Object headerObject : cachedEntry.allResponseHeaders) {
                           HttpHeader header = (HttpHeader) headerObject;
                           if (!headerNamesSet.contains(header.name)) {
                              combinedHeaders.add(header);
                           }
                        }
                     }
                  } else if (!cachedEntry.responseHeaders.isEmpty()) {
                     for(Object entryObject : cachedEntry.responseHeaders.entrySet()) {
                        Map.Entry eachHeader = (Map.Entry) entryObject;
                        if (!headerNamesSet.contains(eachHeader.getKey())) {
                           String key = (String) eachHeader.getKey();
                           String headerValue = (String) eachHeader.getValue();
                           combinedHeaders.add(new HttpHeader(key, headerValue));
                        }
                     }
                  }

                  byte[] cachedData = cachedEntry.data;
                  return new FetchResult(304, cachedData, true, combinedHeaders);
               }

               InputStream inputStream = (InputStream)response.content;
               if (inputStream == null) {
                  inputStream = null;
               }

               // A missing body stream gives an empty array, not null.
               if (inputStream == null) {
                  responseBody = new byte[0];
               } else {
                  int contentLength = response.contentLength;
                  ByteBufferPool propertyAnimator = (ByteBufferPool)this.second;
                  // Reads through a pooled 1024-byte buffer into a stream sized by the declared
                  // content length; the finally block closes the input, hands the buffer back and
                  // closes the output even when a read throws, and a failed close is only logged.
                  PooledByteStream poolingByteArrayOutputStream = new PooledByteStream(contentLength, propertyAnimator);
                  byte[] buffer = null;
                  byte[] bodyBytes;

                  try {
                     buffer = propertyAnimator.acquireBuffer(1024);

                     int chunkSize;
                     while((chunkSize = inputStream.read(buffer)) != -1) {
                        poolingByteArrayOutputStream.write(buffer, 0, chunkSize);
                     }

                     bodyBytes = poolingByteArrayOutputStream.toByteArray();
                  } finally {
                     try {
                        inputStream.close();
                     } catch (IOException exception) {
                        NetworkLog.logError("Error occurred when closing InputStream");
                     }

                     propertyAnimator.releaseBuffer(buffer);
                     poolingByteArrayOutputStream.close();
                  }

                  responseBody = bodyBytes;
               }

               // Attempts slower than 3000 ms are logged even without debug logging.
               long requestLifetimeMs = SystemClock.elapsedRealtime() - requestStartMs;
               if (NetworkLog.DEBUG || requestLifetimeMs > 3000L) {
                  Object[] logArgs = new Object[5];
                  logArgs[0] = request;
                  logArgs[1] = requestLifetimeMs;
                  logArgs[2] = responseBody != null ? responseBody.length : "null";
                  logArgs[3] = statusCode;
                  logArgs[4] = retryPolicy.retryCount;
                  NetworkLog.debug("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]", logArgs);
               }

               // Any status outside 200–299 becomes an IOException after the body has been read,
               // so the catch block sees both the response and its body.
               if (statusCode < 200 || statusCode > 299) {
                  throw new IOException();
               }

               SystemClock.elapsedRealtime();
               return new FetchResult(statusCode, responseBody, false, responseHeaders);
            } catch (IOException exception) {
               RequestError retryHandler;
               String errorTag;
               // Timeouts are retried as transient errors tagged socket.
               if (exception instanceof SocketTimeoutException) {
                  retryHandler = new TransientError();
                  errorTag = "socket";
               } else {
                  // A malformed URL is logged and yields null instead of an exception.
                  if (exception instanceof MalformedURLException) {
                     NetworkLog.logError("Bad URL ".concat(String.valueOf(url)), exception);
                     return null;
                  }

                  // No response means the connection itself failed; ConnectionError is thrown
                  // before the retry step, so it is never retried.
                  if (response == null) {
                     throw new ConnectionError(exception);
                  }

                  Object[] logArgs = new Object[2];
                  int statusCode = response.statusCode;
                  logArgs[0] = statusCode;
                  logArgs[1] = url;
                  NetworkLog.error("Unexpected response code %d for %s", logArgs);
                  if (responseBody != null) {
                     List<HttpHeader> headers = Collections.unmodifiableList((ArrayList<HttpHeader>)response.headers);
                     SystemClock.elapsedRealtime();
                     if (headers != null) {
                        if (headers.isEmpty()) {
                           Map<String, String> emptyHeaders = Collections.EMPTY_MAP;
                        } else {
                           Map<String, String> headerMap = new TreeMap<>(headerComparator);
                           for(HttpHeader header : headers) {
                              headerMap.put(header.name, header.value);
                           }
                        }
                     }

                     if (headers != null) {
                        Collections.unmodifiableList(headers);
                     }

                     // Only 401 and 403 are retried, tagged auth; other 4xx codes throw
                     // ClientError and remaining codes throw TransientError at once, both without
                     // a retry marker.
                     if (statusCode != 401 && statusCode != 403) {
                        if (statusCode >= 400 && statusCode <= 499) {
                           throw new ClientError();
                        }

                        throw new TransientError();
                     }

                     retryHandler = new AuthError();
                     errorTag = "auth";
                  } else {
                     // A response without a body means reading it failed; this is retried, tagged
                     // network.
                     retryHandler = new TransientError();
                     errorTag = "network";
                  }
               }

               // One retry with a doubled timeout, then give up.
               int timeoutMs = retryPolicy.timeoutMs;

               // The count lives on the policy object. With timeoutMs 2500 and count 0, the first
               // failure sets count 1 and timeout 5000 and marks socket-retry [timeout=2500]; a
               // second failure sets count 2 and throws after marking socket-timeout-giveup
               // [timeout=5000]. A policy whose count is already 1 gives up on its first failure.
               try {
                  int retryCount = ++retryPolicy.retryCount;
                  retryPolicy.timeoutMs = (int)(float)timeoutMs + timeoutMs;
                  if (retryCount > 1) {
                     throw retryHandler;
                  }
               } catch (RequestError giveUp) {
                  request.addMarker(errorTag + "-timeout-giveup [timeout=" + timeoutMs + "]");
                  throw giveUp;
               }

               request.addMarker(errorTag + "-retry [timeout=" + timeoutMs + "]");
            }
         }
      } catch (Throwable thrown) {
         // Any Throwable, checked or not, leaves the method unchanged rather than wrapped.
         throw rethrow(thrown);
      }
   }

   /**
    * Logs the error's code, message and domain with the adapter class name, then reports the
    * failure to the listener in first through its three failure calls in order; a RemoteException
    * from any of them is logged and skips the remaining calls.
    */
   @Override
   public void onMediationAdFailed(HmacEngine mediationAdRequestError) {
      int errorCode = mediationAdRequestError.code;

      try {
         String className = ((MediationAdapterHolder)this.second).adapter.getClass().getCanonicalName();
         String errorMessage = (String)mediationAdRequestError.message;
         String errorDomain = (String)mediationAdRequestError.domain;
         // The capacity adds the lengths of the four values to 41, 17 and 16, the lengths of the
         // three fixed texts, so the builder need not grow.
         StringBuilder logMessage = new StringBuilder(
            String.valueOf(className).length() + 41 + String.valueOf(errorCode).length() + 17 + String.valueOf(errorMessage).length() + 16 + String.valueOf(errorDomain).length()
         );
         logMessage.append(className).append("failed to load mediation ad: ErrorCode = ").append(errorCode).append(". ErrorMessage = ").append(errorMessage).append(". ErrorDomain = ").append(errorDomain);
         AdLog.warn(logMessage.toString());
         MediationListener listener = (MediationListener)this.first;
         listener.onAdFailed(mediationAdRequestError.toErrorParcel());
         listener.onAdFailedWithMessage(errorCode, errorMessage);
         listener.onAdFailedWithCode(errorCode);
      } catch (RemoteException exceptionWhileLoading) {
         AdLog.error("", exceptionWhileLoading);
      }
   }

   /**
    * Kind 10 fails the inference request in first and then queues a session task on the serial
    * executor; any other kind marks the render result in second as failed with the error and hands
    * it to the sink in first.
    */
   @Override
   public void onError(Throwable error) {
      switch (kind) {
         case 10:
            ((InferenceRequest)this.first).setException(error);
            InferenceSession inferenceRequest = (InferenceSession)this.second;
            inferenceRequest.getClass();
            SerialExecutorPool.serial.execute(new SessionTask(inferenceRequest, 16));
            break;
         default:
            RenderResult renderFrameContainer = (RenderResult)this.second;
            renderFrameContainer.setError(error);
            renderFrameContainer.setSuccess(false);
            ((RenderResultSink)this.first).deliver(renderFrameContainer);
            break;
      }
   }

   /**
    * Declares the name from second with the given value in the scope returned by copy() and flags
    * it as requested there; first is never reassigned, so each call starts again from the same
    * base scope.
    */
   @Override
   public Scope markRequested(JsValue attributeName) {
      Scope scope = ((Scope)this.first).copy();
      String name = (String)this.second;
      scope.declare(name, attributeName);
      ((HashMap)scope.requested).put(name, true);
      return scope;
   }

   /**
    * Performs the DHKEM decapsulation step of HPKE: payload is an uncompressed curve point,
    * signingKey.first holds private scalar bytes, and signingKey.second supplies the bytes
    * appended after payload to form the KEM context.
    */
   @Override
   public byte[] decapsulate(byte[] payload, ValuePair signingKey) throws GeneralSecurityException {
      byte[][] aadBuilder = new byte[4][];
      CurveType curveType = (CurveType)this.first;
      byte[] privKey = ((SecretBytes)signingKey.first).toByteArray();
      ECParameterSpec spec = EcUtil.getCurveSpec(curveType);
      ECPrivateKeySpec privSpec = new ECPrivateKeySpec(ByteMath.fromUnsignedBytes(privKey), spec);
      // The private key is rebuilt from unsigned big-endian bytes, and the point is decoded on the
      // same curve spec from first, so both keys share one curve.
      ECPrivateKey ecPrivateKey = (ECPrivateKey) ((KeyFactory) EngineFactory.KEY_FACTORY.getInstance("EC")).generatePrivate(privSpec);
      ECParameterSpec spec2 = EcUtil.getCurveSpec(curveType);
      ECPoint ecPoint = EcUtil.decodePoint(spec2.getCurve(), PointFormat.UNCOMPRESSED, payload);
      ECPublicKeySpec pubSpec = new ECPublicKeySpec(ecPoint, spec2);
      ECPublicKey pubKey = (ECPublicKey) ((KeyFactory) EngineFactory.KEY_FACTORY.getInstance("EC")).generatePublic(pubSpec);
      // The raw ECDH output feeds the labeled extract below.
      byte[] ecdhSecret = EcUtil.computeSharedSecret(ecPrivateKey, pubKey);
      byte[] kemContext = ByteArrays.concat(payload, ((SecretBytes)signingKey.second).toByteArray());
      byte[][] suiteIdParts = new byte[2][];
      byte[] kemId = getKemId();
      suiteIdParts[0] = HpkeConstants.KEM_LABEL;
      suiteIdParts[1] = kemId;
      byte[] suiteId = ByteArrays.concat(suiteIdParts);
      HkdfKdf extractAndExpand = (HkdfKdf)this.second;
      // The derived secret is as long as the MAC output: 32 bytes for HmacSha256 with P-256, 48
      // for P-384 and 64 for P-521.
      int outSize = Mac.getInstance(extractAndExpand.macAlgorithm).getMacLength();
      byte[] aadHeader = aadBuilder[0] = HpkeConstants.HPKE_V1_LABEL;
      aadBuilder[1] = suiteId;
      Charset charset = TextEncoding.CHARSET;
      aadBuilder[2] = "eae_prk".getBytes(charset);
      aadBuilder[3] = ecdhSecret;
      // Labeled extract input: version label, suite id (KEM label plus KEM id), eae_prk and the
      // ECDH secret, extracted with a null salt.
      byte[] eaePrk = ByteArrays.concat(aadBuilder);
      byte[] prk = extractAndExpand.extract(eaePrk, null);
      // Labeled expand info: the output length as two big-endian bytes (0x0020 for 32), the
      // version label, suite id, shared_secret and the KEM context.
      return extractAndExpand.expand(outSize, prk, ByteArrays.concat(HpkeConstants.toBigEndian(2, outSize), aadHeader, suiteId, "shared_secret".getBytes(charset), kemContext));
   }

   /**
    * Fails the pending future in first while holding the lock of the holder in second, so it
    * cannot interleave with other code that takes the same lock.
    */
   @Override
   public void onConnectionFailed(ConnectionResult connectionResult) {
      synchronized(((ResultHolder)this.second).lock) {
         ((ProviderFuture)this.first).setException(new RuntimeException("Connection failed."));
      }
   }

   /**
    * Both slots are set, to that stream and to the first stream, only when the last stream is a
    * TrackedOutputStream; otherwise the fields stay as they were. An empty list makes
    * Iterables.getLast throw NoSuchElementException.
    */
   public void setOutputStream(ArrayList<OutputStream> streams) {
      OutputStream outputStream = (OutputStream) Iterables.getLast(streams);
      if (outputStream instanceof TrackedOutputStream) {
         this.second = (TrackedOutputStream)outputStream;
         this.first = (OutputStream)streams.get(0);
      }
   }

   /**
    * Fetches the value from the provider in first on the executor in second, then runs the
    * callback wrapper on the same executor once that future completes.
    */
   public void attachCallback(ContextCallback callback) {
      InstanceProvider applicationContextProvider = (InstanceProvider)this.first;
      ProviderCallable applicationContextGetter = new ProviderCallable(applicationContextProvider, 9);
      ListeningExecutorService executor = (ListeningExecutorService)this.second;
      ListenableFuture context = executor.submit(applicationContextGetter);
      CallbackRunnable cachedContextCallback = new CallbackRunnable(15, this, callback);

      Futures.addCallback(context, cachedContextCallback, executor);
   }

   /**
    * Passing a null stage clears the stored current stage and sends the request down the pipeline
    * path.
    */
   @Override
   public ListenableFuture startRequest(RequestEnvelope request, RequestEnv env) {
      return this.dispatchRequest(request, env, null);
   }

   /**
    * Registers under the pair of key class and primitive class in the map held in first. A second
    * registration under the same key returns quietly only when it is the very same object; any
    * other object, equal or not, throws. A null argument goes to Failures.fail.
    */
   public void registerConstructor(ConstructorEntry primitiveConstructor) throws GeneralSecurityException {
      if (primitiveConstructor != null) {
         ConstructorKey constructorIdentifier = new ConstructorKey(primitiveConstructor.keyClass, primitiveConstructor.primitiveClass);
         HashMap<ConstructorKey, ConstructorEntry> constructors = (HashMap<ConstructorKey, ConstructorEntry>)this.first;
         if (constructors.containsKey(constructorIdentifier)) {
            ConstructorEntry existingPrimitiveConstructor = (ConstructorEntry) constructors.get(constructorIdentifier);
            if (!existingPrimitiveConstructor.equals(primitiveConstructor) || primitiveConstructor != existingPrimitiveConstructor) {
               throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + constructorIdentifier.toString());
            }

            return;
         }

         constructors.put(constructorIdentifier, primitiveConstructor);
         return;
      }

      Failures.fail("primitive constructor must be non-null");
   }

   /**
    * Ignores all four parameters and sends an htmlLoaded message carrying the id from the argument
    * map in second over the bridge channel in first.
    */
   @Override
   public void onPageLoaded(String domain, int isHidden, String origin, boolean callbackId) {
      PageMessageBridge webView = (PageMessageBridge)this.first;
      Map<String, Object> args = (Map<String, Object>)this.second;
      HashMap<String, Object> message = new HashMap<>();
      message.put("messageType", "htmlLoaded");
      message.put("id", (String) args.get("id"));
      webView.channel.send(message);
   }

   /**
    * Entries of first keyed by null hold lists of field names whose values retainKeys compares
    * between newValues and the current map in second. A non-null key met during iteration calls
    * onUnsupportedKey and returns, leaving second unchanged.
    */
   public void updateConfig(ValueMap newValues) {
      for(Map.Entry<Object, List<String>> eachField : new HashMap<>((HashMap<Object, List<String>>)this.first).entrySet()) {
         if (eachField.getKey() == null) {
            List<String> fieldNames = eachField.getValue();
            if (!retainKeys(newValues, fieldNames).equals(retainKeys((ValueMap) this.second, fieldNames))) {
               throw null;
            }

            continue;
         }

         RequestPolicyFactory.onUnsupportedKey();
         return;
      }

      this.second = newValues;
   }

   /**
    * Stores the stage in second first, where it stays until the next dispatch; getCurrent reads it
    * under the same lock. A stage with a non-null proto payload goes straight to that stage's
    * service; everything else goes to the pipeline in first.
    */
   public synchronized ListenableFuture dispatchRequest(RequestEnvelope request, RequestEnv env, RequestStage stage) {
      this.second = stage;
      if (stage != null) {
         ProtoRequest protoRequest = (ProtoRequest) request.payload;
         if (protoRequest != null) {
            StageService serviceHandle = stage.getService();
            return serviceHandle.execute(serviceHandle.prepare(Futures.immediateFuture(protoRequest)));
         }
      }

      return ((RequestPipeline)this.first).process(request, env, stage);
   }

   /**
    * Kind 0 exchanges the token from the completed task for the auth request in first, using the
    * FirebaseAuth instance of the app that the user in second belongs to; any other kind starts
    * model loading for the language pair in first and returns a task that completes when all loads
    * do.
    */
   @Override
   public Object then(Task task) {
      switch (this.kind) {
         case 0:
            TokenResult tokenResult = (TokenResult)task.getResult();
            FirebaseAuth tenantAwareFirebaseAuth = FirebaseAuth.getInstance(((FirebaseUser)this.second).getApp());
            AuthRequest authRequest = (AuthRequest)this.first;
            String token = tokenResult.token;
            Validate.notEmpty(token);
            return tenantAwareFirebaseAuth.exchangeToken(authRequest, token);
         default:
            TranslateTask translateProcessor = (TranslateTask)this.first;
            ModelDownloadOptions modelLoaderOptions = (ModelDownloadOptions)this.second;
            Validate.onHandlerThread((WorkerHandler) TaggedHolder3.getInstance().value);
            Object[] loadTasks = new Object[4];
            LanguagePair translationRequest = translateProcessor.options;
            String sourceLangCode = translationRequest.sourceLanguage;
            String targetLangCode = translationRequest.targetLanguage;
            LanguageTagMap multimap = LanguageTags.TAGS;
            int taskIndex = 0;
            // Every non-English language of the pair needs its own model.
            ImmutableSet langSet;
            // Example: de to fr gives {de, fr}, de to en gives {de}, and any pair of equal codes,
            // en to en included, gives an empty set.
            if (sourceLangCode.equals(targetLangCode)) {
               int characteristics = Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED;
               langSet = ImmutableSet.of();
            } else {
               Object[] langCodes = new Object[4];
               int langCount;
               if (!sourceLangCode.equals("en")) {
                  langCodes[0] = sourceLangCode;
                  langCount = 1;
               } else {
                  langCount = 0;
               }

               if (!targetLangCode.equals("en")) {
                  int newCount = langCount + 1;
                  if (4 < newCount) {
                     langCodes = Arrays.copyOf(langCodes, ArrayGrowth.newCapacity(4, newCount));
                  }

                  langCodes[langCount] = targetLangCode;
                  langCount = newCount;
               }

               if (langCount != 0) {
                  if (langCount != 1) {
                     langSet = ImmutableSet.copyOf(Arrays.copyOf(langCodes, langCount));
                     langSet.size();
                  } else {
                     Object onlyCode = langCodes[0];
                     Objects.requireNonNull(onlyCode);
                     langSet = ImmutableSet.of(onlyCode);
                  }
               } else {
                  langSet = ImmutableSet.of();
               }
            }

            Iterator languageIterator = langSet.iterator();

            while(languageIterator.hasNext()) {
               String langTag = (String)languageIterator.next();
               TranslateModel translateLanguage = new TranslateModel(langTag);
               ModelLoaderCache modelWrapperFactory = (ModelLoaderCache)translateProcessor.loaderCacheProvider.get();
               modelWrapperFactory.getClass();
               // One loader per normalized language is kept in the shared cache, looked up or
               // created under the cache's lock so concurrent calls reuse a single loader.
               String loaderKey = "COM.GOOGLE.BASE_TRANSLATE:".concat(LanguageTags.normalize(translateLanguage.language));
               TranslateModelLoader modelLoader;
               synchronized(modelWrapperFactory.loaders) {
                  if (!modelWrapperFactory.loaders.containsKey(loaderKey)) {
                     RemoteModelFileManager remoteModelFileManager = modelWrapperFactory.fileManagerFactory.create(translateLanguage);
                     modelLoader = new TranslateModelLoader(remoteModelFileManager, modelWrapperFactory.loaderOptions);
                     modelWrapperFactory.loaders.put(loaderKey, modelLoader);
                  } else {
                     modelLoader = (TranslateModelLoader)modelWrapperFactory.loaders.get(loaderKey);
                  }
               }

               modelLoader.getClass();
               Executor executor = MoreExecutors.directExecutor();
               Validate.onHandlerThread((WorkerHandler) TaggedHolder3.getInstance().value);
               // Only the first use of a loader builds its task: a runnable holding the completion
               // source is posted on the worker handler after delaySeconds × 1000 ms (0.5 s gives
               // 500), and the model-update and loader continuations hang off that task. Later
               // calls reuse modelLoader.task.
               if (modelLoader.task == null) {
                  TranslateModelLoader.logger.d("TranslateModelLoader", "Initial loading, check for model updates.");
                  CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
                  TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>(cancellationTokenSource.getToken());
                  double delayMs = modelLoader.options.delaySeconds * 1000.0;
                  TaggedHolder3 handlerHolder = TaggedHolder3.getInstance();
                  TimeoutRunnable timeoutRunnable = new TimeoutRunnable(3, taskCompletionSource);
                  ((WorkerHandler) handlerHolder.value).postDelayed(timeoutRunnable, (long)delayMs);
                  modelLoader.task = taskCompletionSource.getTask().continueWithTask(executor, new ModelUpdateContinuation(modelLoader, modelLoaderOptions)).continueWith(executor, new LoaderContinuation(modelLoader, 7));
               }

               // Each language adds one continuation on its loader's task; loadTasks grows as
               // needed, and only the filled prefix goes to whenAll, which completes at once for
               // an empty set.
               Task loadTask = modelLoader.task.continueWith(executor, new LoadResultContinuation(modelLoader, 10));
               loadTask.getClass();
               int nextIndex = taskIndex + 1;
               int length = loadTasks.length;
               if (length < nextIndex) {
                  loadTasks = Arrays.copyOf(loadTasks, ArrayGrowth.newCapacity(length, nextIndex));
               }

               loadTasks[taskIndex] = loadTask;
               taskIndex = nextIndex;
            }

            return Tasks.whenAll((List) Arrays.asList(loadTasks).subList(0, taskIndex));
      }
   }

   /**
    * Sets debug mode on the wrapped client and initializes it with the context wrapped as an
    * object wrapper; any Throwable from that call is wrapped, and the outer catch reports it as
    * InitializationException carrying the wrapper's cause.
    */
   @Override
   public void initialize(boolean debugMode, Context context, InitCallback clickCallback) throws InitializationException {
      try {
         ClientWrapper clientCallback = (ClientWrapper)((AdapterHolder)this.first).adapter;
         clientCallback.setDebug(debugMode);

         try {
            clientCallback.client.initializeWithContext(ObjectWrapper.wrap(context));
         } catch (Throwable error) {
            throw new WrappedRemoteException(error);
         }
      } catch (WrappedRemoteException errorWrapper) {
         throw new InitializationException(errorWrapper.getCause());
      }
   }

   /**
    * first is laid out like an instance from the SuspendOwner constructor, holding the owner and
    * its coroutine scope. The coroutine is launched in that scope with the completer, and
    * cancelling the future cancels the job through a runnable run on the owner's dispatcher. The
    * returned string is a fixed label.
    */
   @Override
   public Object attachCompleter(CallbackToFutureAdapter.Completer resolver) {
      MultiRoleHandler configuration = (MultiRoleHandler)this.first;
      String passThroughData = (String)this.second;
      CoroutineLambda uploadSigningCallback = new CoroutineLambda(resolver, configuration, null, 4);
      Job requestDeferredFuture = BuildersKt.launch((CoroutineScope)configuration.second, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, uploadSigningCallback);
      CancelJobRunnable asyncEffect = new CancelJobRunnable(requestDeferredFuture, 1);
      resolver.addCancellationListener(asyncEffect, ((SuspendOwner)configuration.first).dispatcher);
      return "generateContent";
   }

   /**
    * Kind 6 rejects the engine future in first with code 12 and releases the engine handle in
    * second; any other kind logs a prompt-cache create event with the config in first.
    */
   @Override
   public void onSignalReady() {
      switch (kind) {
         case 6:
            AdLog.info("callJs > getEngine: Promise rejected");
            AdException errorCallJs = new AdException("Unable to obtain a JavascriptEngine.", 12);
            ((EngineFuture)this.first).setException(errorCallJs);
            ((EngineHandle)this.second).release();
            break;
         default:
            LogRequestBuilder cacheRequest = new LogRequestBuilder(20, false);
            CacheCreateBuilder createBuilder = new CacheCreateBuilder(16, false);
            createBuilder.config = (PromptCacheConfig)this.first;
            cacheRequest.creation = new CacheCreateEvent(createBuilder);
            RequestEnvelope request = new RequestEnvelope(cacheRequest);
            ((EventLogger)this.second).log(request, EventType.SAPI_PROMPT_CACHE_CREATION_CREATE);
      }
   }

   /**
    * Only kind 10 acts on the result; other kinds return without doing anything.
    */
   @Override
   public void onResult(Object inferenceResult) {
      switch (kind) {
         case 10:
            List<ListenableFuture> grounderFutureList = ((InferenceOutput)inferenceResult).grounderFutures;
            InferenceRequest inferenceRequest = (InferenceRequest)this.first;
            InferenceSession save = (InferenceSession)this.second;
            Executor executor = (Executor)save.executor;
            if (grounderFutureList != null && !grounderFutureList.isEmpty()) {
               // Chain the grounders one after another, continuing past failures.
               ListenableFuture inferenceFuture = Futures.immediateVoidFuture();
               // Each step wraps the chain so far in catching with FailureHandler before running
               // the next GrounderStep, so a failure is handled ahead of the following grounder.
               // The completion callback runs once the last step settles; with no grounders the
               // request is finished directly on the session's executor.
               for(ListenableFuture grounderFuture : grounderFutureList) {
                  inferenceFuture = Futures.transformAsync(Futures.catching(inferenceFuture, Throwable.class, new FailureHandler(inferenceRequest, 3), executor), new GrounderStep(1, save, inferenceRequest, grounderFuture), executor);
               }

               InferenceCompletion stepUpdate = new InferenceCompletion(save, inferenceRequest);
               Futures.addCallback(inferenceFuture, stepUpdate, executor);
            } else {
               executor.execute(new FinishRunnable(inferenceRequest, 0));
            }
            return;
         default:
            return;
      }
   }

   /**
    * Logs a prompt-cache close event carrying the config in first through the logger in second.
    */
   @Override
   public void requestCacheClose() {
      LogRequestBuilder cacheRequest = new LogRequestBuilder(20, false);
      CacheCloseBuilder closeBuilder = new CacheCloseBuilder('\0', 10);
      closeBuilder.config = (PromptCacheConfig)this.first;
      cacheRequest.close = new CacheCloseEvent(closeBuilder);
      RequestEnvelope request = new RequestEnvelope(cacheRequest);
      ((EventLogger)this.second).log(request, EventType.SAPI_PROMPT_CACHE_CREATION_CLOSE);
   }

   /**
    * Reads the stage under the lock that dispatchRequest holds while setting it, so a value set
    * there is visible here.
    */
   @Override
   public Object getCurrent() {
      RequestStage stage;
      synchronized (this) {
         stage = (RequestStage)this.second;
      }
      return stage;
   }

   /**
    * Maps the curve in first to its HPKE KEM id, which decapsulate puts into the suite id; any
    * other name goes to Failures.raise and the switch yields null.
    */
   @Override
   public byte[] getKemId() {
      return switch (((CurveType)this.first).name) {
         case "NIST_P256" -> HpkeConstants.P256_KEM_ID;
         case "NIST_P384" -> HpkeConstants.P384_KEM_ID;
         case "NIST_P521" -> HpkeConstants.P521_KEM_ID;
         default -> {
            Failures.raise("Could not determine HPKE KEM ID");
            yield null;
         }
      };
   }

   /**
    * Returns second cast to ViewState without a check.
    */
   @Override
   public ViewState getDelegate() {
      return (ViewState)this.second;
   }

   /**
    * The argument order is second before first; createForCurve depends on it.
    */
   public MultiRoleHandler(int kind, Object second, Object first) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * The second argument is not stored.
    */
   public MultiRoleHandler(int kind, Object unused, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Leaves both slots null; the boolean only tells this constructor apart from the others.
    */
   public MultiRoleHandler(int kind, boolean x) {
      this.kind = kind;
   }

   /**
    * Leaves second null.
    */
   public MultiRoleHandler(Object first, int kind) {
      this.kind = kind;
      this.first = first;
   }

   public MultiRoleHandler(Object first, Object second, boolean x, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Kind 1: the coroutine scope in second runs on the owner's dispatcher, and attachCompleter
    * launches into it.
    */
   public MultiRoleHandler(SuspendOwner suspendOwner) {
      this.kind = 1;
      this.first = suspendOwner;
      Executor dispatcher = suspendOwner.dispatcher;
      this.second = CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(dispatcher));
   }

   /**
    * Kind 3, the layout create reads: first is the client, and the pool in second serves the read
    * buffers and backs the body stream.
    */
   public MultiRoleHandler(UrlConnectionClient requestRunner) {
      this.kind = 3;
      ByteBufferPool propertyAnimator = new ByteBufferPool(4096);
      this.first = requestRunner;
      this.second = propertyAnimator;
   }

   /**
    * Kind 18: first becomes a one-element immutable list holding a pair of the descriptor and
    * null, and second the executor.
    */
   public MultiRoleHandler(ParcelFileDescriptor descriptor, Executor executor) {
      this.kind = 18;
      Object[] descriptors = new Object[]{Pair.create(descriptor, null)};
      ImmutableList emptyList = ImmutableList.of();
      ArrayChecks.checkElementsNotNull(descriptors, 1);
      ImmutableList descriptorList = ImmutableList.copyOf(Arrays.copyOf(descriptors, 1));
      this.first = descriptorList;
      this.second = executor;
   }

   /**
    * Kind 12: registers with the SDK a measurement listener that holds this instance, then starts
    * first as an empty set.
    */
   public MultiRoleHandler(AppMeasurementSdk sdk, AnalyticsConnector.AnalyticsConnectorListener listener) {
      this.kind = 12;
      this.second = listener;
      sdk.registerOnMeasurementEventListener(new MeasurementEventListener(this, 0));
      this.first = new HashSet();
   }

   /**
    * Kind 22, the layout updateConfig expects: no field rules yet and the empty value map; the
    * source argument is not read.
    */
   public MultiRoleHandler(ConfigSource source) {
      this.kind = 22;
      this.first = new HashMap();
      this.second = ValueMap.EMPTY;
   }

   /**
    * Kind 20 seeded from a snapshot: both maps are copied, so registerConstructor adds to this
    * instance without touching the snapshot.
    */
   public MultiRoleHandler(RegistrySnapshot snapshot) {
      this.kind = 20;
      this.first = new HashMap(snapshot.constructors);
      this.second = new HashMap(snapshot.wrappers);
   }

   /**
    * The unchecked cast to T lets a checked Throwable leave without a throws clause; the
    * RuntimeException return type only lets callers write throw rethrow(x) so the compiler sees
    * the path end.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
      throw (T) x;
   }
}
