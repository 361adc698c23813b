/*
 * Plans and starts Glide bitmap decodes for ImageBackdropView on the main thread, using
 * memoryCache as a byte ledger. In that ledger small decodes share 8 MiB, and a large 16 MiB
 * decode is admitted only when no large reservation exists. load resolves the source to a Uri or
 * resource id and sizes the bitmap from the request, the view and the remaining budget. It then
 * reserves bytes under the ledger lock and hands a BackdropDecodeData to Glide with caching off.
 * Live requests sit in pendingRequests: cancelRequest detaches one from its view and stops its
 * Glide work, and releaseRequest drops the reservation once the request is inactive, unused and
 * releasable.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Registry;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Executors;
import com.facebook.react.views.imagehelper.ResourceDrawableIdHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;

public abstract class DecodeTracker {
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Byte reservations keyed by request key; entries are read and changed here while holding the
    * ledger's own monitor.
    */
   public static final MemoryLedger memoryCache = new MemoryLedger(1, false);
   /**
    * Requests created by load and not yet released, kept in insertion order.
    */
   public static final LinkedHashSet pendingRequests = new LinkedHashSet<>();
   /**
    * Current large request, set by load and cleared by releaseRequest; while it stays set, load
    * refuses another large decode.
    */
   public static DecodeRequest primaryRequest;
   /**
    * Set once the BackdropDecodeData loader and decoder are registered with Glide, so only the
    * first load registers them.
    */
   public static boolean glideInitialized;
   public static boolean lowMemory;
   /**
    * Incremented by load before each key is built, so every load gets a fresh key.
    */
   public static long decodeCount;
   /** True while a transition holds a lease (ResourceHandle kind 20) on a large decode. */
   public static boolean largeLeased;

   /**
    * Cancels every pending request whose useCount is 0. A first pass gathers the idle ones from a
    * list built out of pendingRequests, and a second pass cancels them, because cancelling can
    * remove requests from the set.
    */
   public static void cancelIdleRequests() {
      Iterable snapshot = CollectionHelpers.toList(pendingRequests);
      ArrayList idle = new ArrayList<>();
      for (Object item : snapshot) {
         if (((DecodeRequest) item).useCount == 0) {
            idle.add(item);
         }
      }
      for (DecodeRequest request : (ArrayList<DecodeRequest>) idle) {
         cancelRequest(request);
      }
   }

   public static void releaseRequest(DecodeRequest request) {
      // All three must hold: cancelRequest clears active, useCount has dropped to zero, and
      // releasable is set only after a successful data.cancel. Otherwise the request stays pending
      // and keeps its reservation.
      if (!request.active && request.useCount <= 0 && request.releasable) {
         pendingRequests.remove(request);
         MemoryLedger cache = memoryCache;
         String key = request.key;
         synchronized (cache) {
            DecodeAllocation entry = (DecodeAllocation) cache.entries.get(key);
            if (entry != null) {
               entry.inUse = false;
               // The entry is marked free but removed only at refCount 0, so the reservation stays
               // while references remain.
               if (entry.refCount == 0) {
                  cache.entries.remove(key);
               }
            }
         }

         // Clearing this is what lets load admit the next large decode.
         if (primaryRequest == request) {
            primaryRequest = null;
         }
      }
   }

   public static void cancelRequest(final DecodeRequest request) {
      if (request != null) {
         // Only active requests are processed, so cancelling the same request twice does nothing
         // the second time.
         if (request.active) {
            // Cleared first so the releaseRequest call below can pass its active check.
            request.active = false;
            ImageBackdropView view = (ImageBackdropView) request.viewRef.get();
            if (view != null) {
               // Only view fields still pointing at this request are cleared; a view showing
               // another request keeps it.
               if (view.displayedBitmap == request) {
                  view.displayedBitmap = null;
               }

               if (view.large == request) {
                  view.large = null;
               }

               view.invalidate();
            }

            // Glide work is stopped only when nobody uses the request; with a positive useCount it
            // is just marked inactive, and releaseRequest then declines it.
            if (request.useCount == 0) {
               BackdropDecodeData data = request.data;
               if (data != null) {
                  boolean cancelled = data.cancel();
                  RequestManager requestManager = com.bumptech.glide.Glide.with(request.context);
                  DecodeTarget target = request.target;
                  if (target != null) {
                     requestManager.clear(target);
                     // A failed data.cancel leaves releasable unset, so the reservation survives
                     // clearing the target.
                     if (cancelled) {
                        request.releasable = true;
                     }
                  } else {
                     ObjectEquality.throwUninitialized("target");
                     throw null;
                  }
               } else {
                  ObjectEquality.throwUninitialized("data");
                  throw null;
               }
            }

            releaseRequest(request);
         }
      }
   }

   public static DecodeRequest load(final ImageBackdropView image, BackdropImageRequest request, final boolean large) {
      // Main-thread only; any other thread is reported through Errors.illegalState and gets null.
      if (!ObjectEquality.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
         Errors.illegalState("Check failed.");
         return null;
      }
      if (large && lowMemory) {
         return null;
      }
      Context context = image.getContext().getApplicationContext();
      String source = request.source;
      Object parsed;
      // A parse failure is caught as ResultFailure and treated below as an unresolvable source.
      try {
         parsed = Uri.parse(source);
      } catch (Throwable e) {
         parsed = new ResultFailure(e);
      }
      Uri uri = (Uri) (parsed instanceof ResultFailure ? null : parsed);
      Comparable resolved = uri;
      if (uri != null) {
         String scheme = uri.getScheme();
         String lowerScheme = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;
         if (lowerScheme != null) {
            // android.resource and file URIs go to Glide as they are, res URIs become a positive
            // integer id, and any other scheme is refused.
            switch (lowerScheme) {
               case "android.resource":
               case "file":
                  // the uri itself is the model
                  break;
               case "res": {
                  // The id comes from the last path segment, or else from the text after the last
                  // '/' of the scheme-specific part; ids that are zero, negative or not numeric
                  // resolve to null.
                  Integer resourceId = null;
                  String lastPathSegment = uri.getLastPathSegment();
                  if (lastPathSegment != null) {
                     resourceId = StringAndArrayUtils.toIntOrNull(10, lastPathSegment);
                  }
                  if (resourceId == null) {
                     String schemeSpecificPart = uri.getSchemeSpecificPart();
                     if (schemeSpecificPart != null) {
                        String tail = StringUtils.substringAfterLast(schemeSpecificPart, '/');
                        if (tail != null) {
                           resourceId = StringAndArrayUtils.toIntOrNull(10, tail);
                        }
                     }
                  }
                  resolved = resourceId != null && resourceId > 0 ? resourceId : null;
                  break;
               }
               default:
                  // http and any other scheme are not decoded here
                  resolved = null;
                  break;
            }
         } else {
            // Without a scheme the source is a resource name, looked up first as a drawable and
            // then as a raw resource after lowercasing and turning '-' into '_', so "Intro-Clip"
            // is tried as "intro_clip".
            int resourceId = ResourceDrawableIdHelper.getResourceDrawableId(context, source);
            if (resourceId <= 0) {
               Resources resources = context.getResources();
               String lowerName = source.toLowerCase(Locale.ROOT);
               resourceId = resources.getIdentifier(StringAndArrayUtils.replaceAll(lowerName, "-", "_"), "raw", context.getPackageName());
            }
            resolved = resourceId > 0 ? Integer.valueOf(resourceId) : null;
         }
      }

      if (resolved == null) {
         return null;
      }

      if (large) {
         // only one large decode may be in flight at a time
         DecodeRequest previous = primaryRequest;
         // A previous large request still in use blocks this one. An idle one is detached from its
         // view and cancelled, and the repeated cancel does nothing because active is already
         // false.
         if (previous != null) {
            if (previous.useCount > 0) {
               return null;
            }

            ImageBackdropView previousView = (ImageBackdropView) previous.viewRef.get();
            if (previousView != null && previousView.large == previous) {
               previousView.large = null;
               previousView.invalidate();
               cancelRequest(previous);
            }

            cancelRequest(previous);
         }

         // Cancelling releases only a releasable request, so a primaryRequest that is still set
         // means the old reservation stands and this load is refused.
         if (primaryRequest != null) {
            return null;
         }
      }

      // The ternary binds looser than the minus: large gets a flat 16 MiB, while small gets 8 MiB
      // less what the ledger holds, e.g. 8388608 − 4194304 = 4194304.
      long budget = large ? 16777216L : 8388608L - memoryCache.totalBytes();
      // Larger side times scale, capped at 2048 and floored at 1; 300×200 at scale 2.0 gives 600.
      double requested = Math.max(request.width, request.height) * request.scale;
      int requestedSize = (int) (requested > 2048.0 ? 2048.0 : requested);
      if (requestedSize < 1) {
         requestedSize = 1;
      }

      int viewSize;
      if (large) {
         viewSize = 2048;
      } else {
         // Small decodes allow 25% over the view's larger side, at least 32, so a 400-pixel view
         // gives 500.
         viewSize = (int) Math.ceil(Math.max(image.getWidth(), image.getHeight()) * 1.25);
         if (viewSize < 32) {
            viewSize = 32;
         }
      }

      // Edge is the smallest of the type cap (640 or 2048), the view size, the requested size and
      // the side of a square 4-byte-per-pixel bitmap that fits the budget. Continuing the example,
      // min(640, 500, 600, sqrt(4194304 / 4) = 1024) = 500; a large decode caps at sqrt(16777216 /
      // 4) = 2048.
      int size = Math.min(Math.min(Math.min(!large ? 640 : 2048, viewSize), requestedSize), (int) Math.sqrt(budget / 4.0));
      // Edges under 32 are refused.
      if (size < 32) {
         return null;
      }

      String key = StringBuilders.prefixed(decodeCount += 1L, "decode-");
      MemoryLedger cache = memoryCache;
      // Reservation is edge × edge × 4 bytes, so a 500 edge reserves 1,000,000.
      long bytes = (long) size * size * 4L;
      synchronized (cache) {
         // Under the lock the reservation is refused on a key clash, a non-positive or over-cap
         // size, a second large entry, or a small total above 8 MiB. Otherwise it is recorded
         // before any Glide work starts.
         if (cache.entries.containsKey(key) || bytes <= 0L || bytes > (large ? 16L : 8L) * 1048576L) {
            return null;
         }
         if (large) {
            for (Object entry : cache.entries.values()) {
               if (((DecodeAllocation) entry).large) {
                  return null;
               }
            }
         }
         if (!large && cache.totalBytes() + bytes > 8388608L) {
            return null;
         }
         cache.entries.put(key, new DecodeAllocation(large, bytes));
      }

      // First load only: BackdropDecodeData is served as its own model and decoded to Bitmap by
      // BackdropBitmapDecoder, placed ahead of Glide's other decoders.
      if (!glideInitialized) {
         Registry registry = com.bumptech.glide.Glide.get(context).getRegistry();
         registry.append(BackdropDecodeData.class, BackdropDecodeData.class, UnitModelLoader.Factory.getInstance());
         registry.prepend("legacy_prepend_all", BackdropDecodeData.class, Bitmap.class, new BackdropBitmapDecoder(1));
         glideInitialized = true;
      }

      // The view is held weakly, so a pending decode does not keep it reachable; its asset
      // generation is recorded alongside.
      DecodeRequest decodeRequest = new DecodeRequest(key, large, image.getAssetGeneration(), new WeakReference<>(image), context);
      pendingRequests.add(decodeRequest);
      if (large) {
         primaryRequest = decodeRequest;
      }
      // The view's TV flag is passed only for small decodes.
      decodeRequest.data = new BackdropDecodeData(context, resolved, size, !large && image.getTv(), new DecodeCallback(decodeRequest, 3));
      decodeRequest.target = new DecodeTarget(size, decodeRequest, large, key);
      RequestBuilder builder = com.bumptech.glide.Glide.with(context).as(Bitmap.class).apply(RequestOptions.decodeTypeOf(Bitmap.class));
      BackdropDecodeData data = decodeRequest.data;
      if (data == null) {
         ObjectEquality.throwUninitialized("data");
         throw null;
      }
      // Transformations and Glide's memory and disk caches are off, so each result is a fresh
      // decode at the size computed above.
      RequestBuilder configured = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) builder.load(data).dontTransform()).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE);
      DecodeTarget target = decodeRequest.target;
      if (target == null) {
         ObjectEquality.throwUninitialized("target");
         throw null;
      }
      // Glide's direct executor runs the target's callbacks on the thread that completes them
      // instead of posting them elsewhere.
      configured.into(target, null, Executors.directExecutor());
      return decodeRequest;
   }
}
