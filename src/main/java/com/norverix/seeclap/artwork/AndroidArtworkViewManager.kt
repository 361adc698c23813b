/*
 * Exposes a React Native view, backed by StyledImageView, that loads artwork with Glide. The prop
 * setters only store values on the view, and onAfterUpdateTransaction then turns them into a
 * single load. It fingerprints every value that affects the image and restarts only when that
 * fingerprint changes. Each restart bumps view.pendingFlags, clears the previous Glide request,
 * sets scale type and tint, and resolves the uri into a remote or local model. It then applies
 * cache, decode-format and transformation options and attaches ArtworkLoadListener with the new
 * request id. Dropping the view also bumps the counter, so earlier request ids stop matching.
 */
package com.norverix.seeclap.artwork

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.signature.AndroidResourceSignature
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.views.imagehelper.ResourceDrawableIdHelper
import unnamed.BlurTransformation
import unnamed.EventDispatcher3
import unnamed.ImageSourceWithHeaders
import unnamed.ArtworkLoadListener
import unnamed.StyledImageView

class AndroidArtworkViewManager : SimpleViewManager<StyledImageView>() {
  /**
   * React Native matches this name against the component name requested from JavaScript.
   */
  override fun getName(): String = "SeeClapAndroidArtwork"

  override fun createViewInstance(reactContext: ThemedReactContext): StyledImageView =
    StyledImageView(reactContext)

  @ReactProp(name = "imageSource")
  fun setSource(view: StyledImageView, source: ReadableMap?) {
    view.imageSource = source
  }

  @ReactProp(name = "contentFit")
  fun setContentFit(view: StyledImageView, contentFit: String?) {
    // A null value, such as a prop removed in JavaScript, falls back to "cover", which is loaded
    // as a centre crop.
    view.contentFit = contentFit ?: "cover"
  }

  /**
   * Removing the prop resets it to 0.5, and 0.5 on both axes is what keeps the focused-crop path
   * below switched off.
   */
  @ReactProp(name = "contentPositionX", defaultFloat = 0.5f)
  fun setContentPositionX(view: StyledImageView, contentPositionX: Float) {
    view.positionX = contentPositionX
  }

  @ReactProp(name = "contentPositionY", defaultFloat = 0.5f)
  fun setContentPositionY(view: StyledImageView, contentPositionY: Float) {
    view.positionY = contentPositionY
  }

  @ReactProp(name = "cachePolicy")
  fun setCachePolicy(view: StyledImageView, cachePolicy: String?) {
    // Null falls back to "disk", which for remote images skips the memory cache and stores decoded
    // resources on disk.
    view.cachePolicy = cachePolicy ?: "disk"
  }

  @ReactProp(name = "decodeFormat")
  fun setDecodeFormat(view: StyledImageView, decodeFormat: String?) {
    view.decodeFormat = decodeFormat
  }

  /**
   * Zero or a negative radius disables blur, and radii above 25 are clamped when the load is
   * built.
   */
  @ReactProp(name = "blurRadius", defaultInt = 0)
  fun setBlurRadius(view: StyledImageView, blurRadius: Int) {
    view.blurRadius = blurRadius
  }

  /**
   * customType Color makes React Native pass the colour as an ARGB Int, and null later clears the
   * colour filter.
   */
  @ReactProp(name = "imageTintColor", customType = "Color")
  fun setTintColor(view: StyledImageView, color: Int?) {
    view.imageTintColor = color
  }

  /**
   * Runs once after each batch of prop setters, so a single load sees all the new props together
   * instead of restarting once per prop.
   */
  override fun onAfterUpdateTransaction(view: StyledImageView) {
    super.onAfterUpdateTransaction(view)

    val source = view.imageSource
    val uri = source?.getString("uri")
    val headers = source?.getMap("headers")?.toHashMap()
      ?.mapValues { it.value.toString() }
    val cacheKey = source?.getString("cacheKey")
    // The list's string form is compared with the previous one. For example, changing only
    // positionX from 0.5 to 0.3 gives a new string and restarts the load, while re-sending
    // identical props returns early.
    val imageFingerprint =
      listOf(
        uri,
        cacheKey,
        headers,
        view.contentFit,
        view.cachePolicy,
        view.blurRadius,
        view.imageTintColor,
        view.decodeFormat,
        view.positionX,
        view.positionY,
      ).toString()
    // Nothing that affects the image changed, so keep the current load.
    if (imageFingerprint == view.lastImageFingerprint) {
      return
    }
    view.lastImageFingerprint = imageFingerprint

    // The counter lets callbacks of earlier loads recognise that they are stale.
    val requestId = ++view.pendingFlags
    val glide = Glide.with(view.context.applicationContext)
    // Clearing by view cancels the Glide request that was targeting it, and the null drawable
    // keeps the old image off screen while the new one loads or when the uri is empty.
    glide.clear(view)
    view.setImageDrawable(null)

    // A missing or empty uri leaves the view blank and sends no events.
    if (uri.isNullOrEmpty()) {
      return
    }

    // MATRIX is chosen only for "cover" with no blur and an off-centre position, e.g. positionX
    // 0.2. The same condition sets focusedCrop below, so MATRIX always pairs with an untransformed
    // request.
    view.scaleType =
      if (
        view.contentFit == "cover" &&
          view.blurRadius <= 0 &&
          (view.positionX != 0.5f || view.positionY != 0.5f)
      ) {
        ImageView.ScaleType.MATRIX
      } else {
        when (view.contentFit) {
          "fill" -> ImageView.ScaleType.FIT_XY
          "contain" -> ImageView.ScaleType.FIT_CENTER
          "none" -> ImageView.ScaleType.CENTER
          "scale-down" -> ImageView.ScaleType.CENTER_INSIDE
          else -> ImageView.ScaleType.CENTER_CROP
        }
      }
    // The tint is a colour filter on the reused view, not part of the bitmap, so it has to be
    // cleared when the prop goes away.
    view.imageTintColor?.let { view.setColorFilter(it) } ?: view.clearColorFilter()

    // The scheme check ignores case, and every other uri, including bare names, goes through
    // parseLocalArtworkUri.
    val isRemote =
      uri.startsWith("http://", ignoreCase = true) ||
        uri.startsWith("https://", ignoreCase = true)
    val model: Any? =
      if (!isRemote) {
        parseLocalArtworkUri(view.context, uri)
      } else {
        val glideHeaders =
          if (headers != null) {
            LazyHeaders.Builder().apply {
              headers.forEach { (key, value) -> addHeader(key, value) }
            }.build()
          } else {
            Headers.DEFAULT
          }

        // GlideUrl keys its cache on the URL, so when a cacheKey is supplied it is passed to
        // ImageSourceWithHeaders instead.
        if (cacheKey != null) {
          ImageSourceWithHeaders(uri, glideHeaders, cacheKey, null)
        } else {
          GlideUrl(uri, glideHeaders)
        }
      }

    // The start event fires before the null-model check, so an unknown local image sends start and
    // then error.
    EventDispatcher3.dispatch(view.reactContext, view.id, "onArtworkLoadStart", Arguments.createMap())

    if (model == null) {
      val payload = Arguments.createMap()
      payload.putString("error", "Unknown local image")
      // The error is posted, not sent at once, and is dropped if another load or
      // onDropViewInstance has bumped pendingFlags meanwhile.
      view.post {
        if (view.pendingFlags == requestId) {
          EventDispatcher3.dispatch(view.reactContext, view.id, "onArtworkError", payload)
        }
      }
      return
    }

    var request = glide.load(model)
    if (!isRemote) {
      // Local resources are versioned with the app instead of being cached on disk.
      request =
        request
          .skipMemoryCache(view.cachePolicy == "none")
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .signature(AndroidResourceSignature.obtain(view.context))
    } else {
      // "none" uses no cache, "memory" uses only memory and "disk" uses only the disk cache of
      // decoded resources. Any other string keeps both.
      when (view.cachePolicy) {
        "none" ->
          request =
            request
              .skipMemoryCache(true)
              .diskCacheStrategy(DiskCacheStrategy.NONE)
        "memory" ->
          request =
            request.diskCacheStrategy(DiskCacheStrategy.NONE)
        "disk" ->
          request =
            request
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        else ->
          request =
            request.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
      }
    }
    // Only the exact string "rgb" switches format; RGB_565 uses two bytes per pixel instead of
    // four and has no alpha.
    if (view.decodeFormat == "rgb") {
      request = request.format(DecodeFormat.PREFER_RGB_565)
    }

    if (view.blurRadius > 0) {
      // Blur replaces the fit transformation entirely, and a radius of 40 becomes 25.
      request = request.transform(BlurTransformation(view.blurRadius.coerceAtMost(25)))
    } else {
      val contentFit = view.contentFit
      val focusedCrop =
        contentFit == "cover" &&
          view.blurRadius <= 0 &&
          (view.positionX != 0.5f || view.positionY != 0.5f)
      // In the off-centre "cover" case, skipping the crop hands the full bitmap to the MATRIX
      // scale type chosen above.
      request =
        when (contentFit) {
          "fill" ->
            request.centerInside()
          "contain" ->
            request.fitCenter()
          "none" ->
            request.dontTransform()
          "scale-down" ->
            request.centerInside()
          "cover" ->
            if (focusedCrop) request.dontTransform() else request.centerCrop()
          else ->
            request.centerCrop()
        }
    }

    // The listener gets this load's requestId along with the view and uri.
    request.listener(
      ArtworkLoadListener(
        requestId,
        view,
        uri
      )
    ).into(view)
  }

  override fun onDropViewInstance(view: StyledImageView) {
    // Bumping the counter makes a queued error post from an earlier load see a mismatch and stay
    // silent.
    view.pendingFlags++
    val glide = Glide.with(view.context.applicationContext)
    glide.clear(view)
    view.setImageDrawable(null)
    super.onDropViewInstance(view)
  }

  override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> =
    hashMapOf<String, Any>().apply {
      // For example, "onArtworkLoad" is registered as "topArtworkLoad" with registrationName
      // "onArtworkLoad", since substring(2) drops "on".
      listOf("onArtworkLoadStart", "onArtworkLoad", "onArtworkError").forEach { event ->
        put("top${event.substring(2)}", MapBuilder.of("registrationName", event))
      }
    }

  /**
   * Returns a resource id, the uri string or a parsed Uri for Glide, or null when a bare name
   * matches no resource.
   */
  private fun parseLocalArtworkUri(context: Context, uri: String): Any? {
    val parsedUri = runCatching { Uri.parse(uri) }.getOrNull()
    return when (parsedUri?.scheme?.lowercase()) {
      // A bare name such as "album-art" has no scheme, so it is looked up first as a drawable and
      // then as the raw resource "album_art".
      null -> {
        // A bare name is looked up as a drawable first, then as a raw resource.
        val drawableId = ResourceDrawableIdHelper.getResourceDrawableId(context, uri)
        val rawId =
          if (drawableId > 0) {
            0
          } else {
            context.resources.getIdentifier(uri.lowercase().replace("-", "_"), "raw", context.packageName)
          }
        when {
          drawableId > 0 -> drawableId
          rawId > 0 -> rawId
          else -> null
        }
      }
      "res" ->
        parsedUri?.lastPathSegment?.toIntOrNull()
          ?: parsedUri?.schemeSpecificPart?.substringAfterLast('/')?.toIntOrNull()
      "data", "file", "content" -> uri
      else -> parsedUri
    }
  }
}
