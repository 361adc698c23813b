/*
 * Gathers unrelated helpers behind one class: a boolean-array converter for the JavaScript bridge,
 * no-op scroll, lock, tracing and close handlers, a profile-installer logger, a wall clock and a
 * Firebase installation reader. Its static helpers search view trees, capture bitmaps, marshal
 * cues and merge protobuf unknown fields. Each interface role is exposed as its own companion
 * instance built with the Int constructor. The view helpers walk the hierarchy from a root and
 * return null when nothing fits. The protobuf helper recurses through groups up to a depth limit
 * and stores every field it reads into an unknown-field set.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.profileinstaller.ProfileInstaller
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.uimanager.RootView
import com.facebook.react.uimanager.RootViewUtil
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.protobuf.CodedInputStream
import com.google.protobuf.InvalidProtocolBufferException
import androidx.media3.common.text.Cue
import expo.modules.kotlin.jni.ReturnType
import expo.modules.kotlin.types.JSTypeConverter
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await
import okhttp3.MediaType
import org.json.JSONObject

/**
 * One class implements every interface. The companion exposes a separate instance per role, so
 * callers pick the role by field rather than by type.
 */
class SharedHelpers : JSTypeConverter<Any?>, ScrollLimitListener, LockController, ProfileInstaller.DiagnosticsCallback,
  SectionTracer, ClosableHandle {

  constructor() {
    LinkedHashSet<Any>(20)
  }

  @Suppress("UNUSED_PARAMETER")
  constructor(variant: Int)

  /**
   * The section tracer, closable handle, lock and scroll listener methods all have empty bodies,
   * so instances used in those roles do nothing when called.
   */
  override fun beginSection(name: String) {}

  override fun endSection() {}

  override fun close() {}

  // Reads the auth token and the installation id; either falls back to "" on failure.
  suspend fun fetchInstallationInfo(provider: FirebaseInstallationsApi): InstallationInfo {
    var installationId = ""
    // The token is fetched with forceRefresh set to false, so a cached token may be returned. A
    // failure here is logged and does not stop the id lookup below.
    val authToken: String = try {
      provider.getToken(false).await().token
    } catch (e: Exception) {
      Log.w("FirebaseSessions", "Error getting authentication token.", e)
      ""
    }
    try {
      // A null id leaves installationId as "", the same as a failed lookup. The token and the id
      // fail independently, so the result may hold one and not the other.
      val id: String? = provider.id.await()
      if (id != null) {
        installationId = id
      }
    } catch (e: Exception) {
      Log.w("FirebaseSessions", "Error getting Firebase installation id .", e)
    }
    return InstallationInfo(installationId, authToken)
  }

  override fun onDiagnosticReceived(code: Int, data: Any?) {
    // Maps the known diagnostic codes to their names. Any other code is logged as an empty debug
    // message.
    val message = when (code) {
      ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_EXISTS -> "DIAGNOSTIC_CURRENT_PROFILE_EXISTS"
      ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST -> "DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST"
      ProfileInstaller.DIAGNOSTIC_REF_PROFILE_EXISTS -> "DIAGNOSTIC_REFERENCE_PROFILE_EXISTS"
      ProfileInstaller.DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST -> "DIAGNOSTIC_REFERENCE_PROFILE_DOES_NOT_EXIST"
      ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED -> "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
      else -> ""
    }
    Log.d("ProfileInstaller", message)
  }

  override fun onResultReceived(code: Int, data: Any?) {
    // The names come straight from this table. An unlisted code, 9 included, yields an empty
    // message.
    val message = when (code) {
      1 -> "RESULT_INSTALL_SUCCESS"
      2 -> "RESULT_ALREADY_INSTALLED"
      3 -> "RESULT_UNSUPPORTED_ART_VERSION"
      4 -> "RESULT_NOT_WRITABLE"
      5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
      6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
      7 -> "RESULT_IO_EXCEPTION"
      8 -> "RESULT_PARSE_EXCEPTION"
      10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
      11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
      else -> ""
    }
    // Only codes 6, 7 and 8 (profile not found, IO exception, parse exception) go to the error
    // log. For example, code 2 logs "RESULT_ALREADY_INSTALLED" at debug level and returns.
    if (code != 6 && code != 7 && code != 8) {
      Log.d("ProfileInstaller", message)
      return
    }
    // For these codes, data is cast to Throwable and attached to the log entry. A non-null data of
    // another type would throw ClassCastException here.
    Log.e("ProfileInstaller", message, data as Throwable?)
  }

  /**
   * Matches convertToJS, which only produces arrays of booleans.
   */
  override val returnType: ReturnType
    get() = ReturnType.BOOLEAN_ARRAY

  fun currentTimeNanos(): Long {
    // Built from the wall clock in milliseconds, so the nanosecond value always ends in six zeros.
    // For example, 1500 ms becomes 1,500,000,000 ns.
    return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis())
  }

  override fun convertToJS(value: Any?): Any? {
    // A null value converts to null. A value of any other type than BooleanArray throws
    // ClassCastException from this cast.
    val values = value as BooleanArray?
    if (values != null) {
      // The booleans are pushed in order, so index i of the bridge array equals index i of the
      // input.
      val array: WritableArray = Arguments.createArray()
      for (item in values) {
        array.pushBoolean(item)
      }
      return array
    }
    return null
  }

  override fun lock() {}

  override fun onScrollLimit(scrollX: Int, scrollY: Int, orientation: Int, reachedLimit: Boolean) {}

  override fun onScrollProgress(scrollX: Int, scrollY: Int, orientation: Int, progress: Int) {}

  override fun unlock() {}

  companion object {
    /**
     * Mutable and starts as null. Nothing in this class assigns it.
     */
    @JvmField
    var sharedInstance: SharedHelpers? = null

    @JvmField
    val sharedDefaults = SharedDefaults()

    /**
     * Each of these fields is a distinct instance, so identity comparisons between them are false
     * even though they share one class.
     */
    @JvmField
    val BOOLEAN_ARRAY_CONVERTER = SharedHelpers(0)

    @JvmField
    val NO_OP_SCROLL_LISTENER = SharedHelpers(0)

    @JvmField
    val NO_OP_LOCK = SharedHelpers(0)

    @JvmField
    val PROFILE_INSTALLER_LOGGER = SharedHelpers(0)

    @JvmField
    val NO_OP_SECTION_TRACER = SharedHelpers(0)

    @JvmField
    val NO_OP_CLOSEABLE = SharedHelpers(0)

    @JvmField
    val SYSTEM_CLOCK = SharedHelpers(0)

    @JvmField
    val INSTALLATION_INFO_FETCHER = SharedHelpers(0)

    @JvmField
    val UNKNOWN_FIELD_MERGER = SharedHelpers(0)

    @JvmField
    val MODALITY_MAPPER = SharedHelpers(0)

    @JvmStatic
    fun stackFrameToJson(frame: StackFrameInfo): JSONObject {
      @Suppress("UNUSED_VARIABLE")
      val mediaType: MediaType = HttpMediaTypes.JSON
      // The four frame fields become JSON keys, with the values taken as they are from the frame.
      val map = mapOf(
        "file" to frame.file,
        "methodName" to frame.methodName,
        "lineNumber" to frame.lineNumber,
        "column" to frame.column,
      )
      return JSONObject(map)
    }

    // Finds a usable bitmap, searching layers from the top down.
    @JvmStatic
    fun extractBitmap(drawable: Drawable): Bitmap? {
      // Only a live bitmap counts. A recycled or null bitmap falls through to return null.
      if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        if (bitmap != null && !bitmap.isRecycled) {
          return bitmap
        }
      } else if (drawable is LayerDrawable) {
        // Layers are tried from the last index down, so the topmost layer with a usable bitmap
        // wins. Nested layer drawables are searched by recursion, and other drawable types yield
        // null.
        for (i in drawable.numberOfLayers - 1 downTo 0) {
          val layer = drawable.getDrawable(i)
          if (layer != null) {
            val bitmap = extractBitmap(layer)
            if (bitmap != null) {
              return bitmap
            }
          }
        }
      }
      return null
    }

    @JvmStatic
    fun marshallBundleList(timestamp: Long, items: List<Cue>): ByteArray {
      // Each cue goes through the mapper in list order. The resulting bundle list is stored under
      // "c" and the timestamp under "d".
      val mapper = BundleMapper(2)
      val bundles = ArrayList<Bundle>(items.size)
      val iterator = items.iterator()
      while (iterator.hasNext()) {
        bundles.add(mapper.apply(iterator.next()) as Bundle)
      }
      val bundle = Bundle()
      bundle.putParcelableArrayList("c", bundles)
      bundle.putLong("d", timestamp)
      // The parcel is recycled only after marshall has returned the bytes. An exception from
      // writeBundle or marshall would skip the recycle.
      val parcel = Parcel.obtain()
      parcel.writeBundle(bundle)
      val bytes = parcel.marshall()
      parcel.recycle()
      return bytes
    }

    @JvmStatic
    fun findWindowAnchor(activity: Activity?, view: View?): TransitionTarget? {
      // Requires a live activity with a window, a decor view and a window token; if any is missing
      // the method returns null.
      if (activity != null && !activity.isFinishing) {
        val window = activity.window
        if (window != null) {
          val decorView = window.decorView
          if (decorView != null) {
            val windowToken: IBinder? = decorView.windowToken
            if (windowToken != null) {
              var target: View? = null
              if (view != null) {
                // Prefers the root view that contains the given view. An exception from the
                // lookup, or a root that is not a View, leaves target null and falls back to the
                // search below.
                target = runCatching { RootViewUtil.getRootView(view) }.getOrNull() as? View
              }
              if (target == null) {
                // Breadth-first search of the decor view for the capture target.
                val queue = ArrayDeque<View>()
                val searchWindow = activity.window
                if (searchWindow != null) {
                  val searchRoot = searchWindow.decorView
                  if (searchRoot != null) {
                    queue.addLast(searchRoot)
                  }
                }
                // Takes the first RootView in breadth-first order, so a shallower one wins over a
                // deeper one.
                while (!queue.isEmpty()) {
                  val candidate = queue.removeFirst()
                  if (candidate is RootView) {
                    target = candidate
                    break
                  }
                  if (candidate is ViewGroup) {
                    val childCount = candidate.childCount
                    for (i in 0 until childCount) {
                      queue.addLast(candidate.getChildAt(i))
                    }
                  }
                }
              }
              if (target != null) {
                val location = IntArray(2)
                target.getLocationOnScreen(location)
                // An unknown viewport offset is recorded as 0, 0.
                val size: Point? = runCatching { RootViewUtil.getViewportOffset(target) }.getOrNull()
                // The geometry combines display density, the target's screen position and its
                // viewport offset. The decor view's own screen position is passed separately.
                val density = activity.resources.displayMetrics.density.toDouble()
                val geometry = AffineMatrix(
                  density, location[0].toDouble(), location[1].toDouble(),
                  (size?.x ?: 0).toDouble(), (size?.y ?: 0).toDouble(),
                )
                val decorLocation = IntArray(2)
                decorView.getLocationOnScreen(decorLocation)
                return TransitionTarget(activity, windowToken, geometry, decorLocation[0], decorLocation[1])
              }
            }
          }
        }
      }
      return null
    }

    @JvmStatic
    fun toDeclarationModality(flag: ModalityFlag?): Modality {
      // A null flag, like any value not listed here, maps to FINAL.
      return when (flag) {
        ModalityFlag.FINAL -> Modality.FINAL
        ModalityFlag.OPEN -> Modality.OPEN
        ModalityFlag.ABSTRACT -> Modality.ABSTRACT
        ModalityFlag.SEALED -> Modality.SEALED
        else -> Modality.FINAL
      }
    }

    // Returns the image view with the largest on-screen area as a bitmap with its screen bounds.
    @JvmStatic
    fun findLargestImage(root: View, visibleOnly: Boolean): Pair<CapturedBitmap, RectF>? {
      // Although called a queue, removeLast makes this a stack, so the tree is visited
      // depth-first.
      val queue = ArrayDeque<View>()
      queue.addLast(root)
      var largestView: ImageView? = null
      var largestBounds: RectF? = null
      var largestArea = 0.0f
      while (!queue.isEmpty()) {
        val current = queue.removeLast()
        // Skipping with continue also skips the view's children, so a hidden or near-transparent
        // parent (alpha below 0.01) hides its whole subtree.
        if (visibleOnly && (current.visibility != View.VISIBLE || current.alpha < 0.01f)) {
          continue
        }
        if (current is ImageView) {
          if (current.drawable != null && current.width > 0 && current.height > 0) {
            var bounds: RectF? = null
            if (current.isAttachedToWindow) {
              val matrix = Matrix()
              var node: View = current
              // Builds the view-to-screen transform by walking up the parents. Each step applies
              // the node's own matrix, moves by its left and top, then undoes the parent's scroll.
              // At the topmost view the mapped rectangle is offset by that view's screen location.
              while (true) {
                matrix.postConcat(node.matrix)
                matrix.postTranslate(node.left.toFloat(), node.top.toFloat())
                val parent = node.parent as? View
                if (parent == null) {
                  val rect = RectF(0.0f, 0.0f, current.width.toFloat(), current.height.toFloat())
                  matrix.mapRect(rect)
                  val location = IntArray(2)
                  node.getLocationOnScreen(location)
                  rect.offset(location[0].toFloat(), location[1].toFloat())
                  // Rejects infinite or NaN corners, since NaN fails every comparison, and empty
                  // rectangles. A view with no accepted bounds is never a candidate.
                  if (Math.abs(rect.left) <= Float.MAX_VALUE && Math.abs(rect.top) <= Float.MAX_VALUE &&
                    rect.width() > 0.0f && rect.height() > 0.0f
                  ) {
                    bounds = rect
                  }
                  break
                }
                matrix.postTranslate(-parent.scrollX.toFloat(), -parent.scrollY.toFloat())
                node = parent
              }
            }
            if (bounds != null) {
              val width = bounds.width()
              val area = bounds.height() * width
              // A strict comparison keeps the first view found on ties. For example, a 100 by 50
              // image with area 5000 replaces a 60 by 60 one with area 3600.
              if (area > largestArea) {
                largestView = current
                largestArea = area
                largestBounds = bounds
              }
            }
          }
        }
        if (current is ViewGroup) {
          val childCount = current.childCount
          for (i in 0 until childCount) {
            queue.addLast(current.getChildAt(i))
          }
        }
      }
      val imageView = largestView
      if (imageView != null) {
        val drawable = imageView.drawable
        val captured: CapturedBitmap? = if (drawable != null) {
          val extracted = extractBitmap(drawable)
          if (extracted != null) {
            var bitmap: Bitmap = extracted
            // Hardware bitmaps on API 26 and up are used as they are. Other bitmaps are copied as
            // immutable, keeping their config or falling back to ARGB_8888. If the copy fails, the
            // original bitmap is kept.
            if (Build.VERSION.SDK_INT < 26 || extracted.config != Bitmap.Config.HARDWARE) {
              val copy: Bitmap? = runCatching {
                val config = extracted.config
                extracted.copy(config ?: Bitmap.Config.ARGB_8888, false)
              }.getOrNull()
              if (copy != null) {
                bitmap = copy
              }
            }
            // The second argument is false when the bitmap came from the drawable and true when it
            // was drawn here.
            CapturedBitmap(bitmap, false)
          } else {
            val width = imageView.width
            val height = imageView.height
            // Renders the drawable at the view's size after shifting by the top and left padding
            // and applying a non-identity image matrix. Any failure while drawing gives null.
            if (width > 0 && height > 0) {
              runCatching {
                val rendered: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(rendered)
                canvas.translate(imageView.paddingLeft.toFloat(), imageView.paddingTop.toFloat())
                val imageMatrix = imageView.imageMatrix
                if (imageMatrix != null && !imageMatrix.isIdentity) {
                  canvas.concat(imageMatrix)
                }
                drawable.draw(canvas)
                CapturedBitmap(rendered, true)
              }.getOrNull()
            } else {
              null
            }
          }
        } else {
          null
        }
        // Returns a result only when both a bitmap was captured and bounds were recorded;
        // otherwise it falls through to null.
        if (captured != null && largestBounds != null) {
          return Pair(captured, largestBounds)
        }
      }
      return null
    }

    @JvmStatic
    fun findViewByIdSafely(activity: Activity?, id: Int): View? {
      var view: View? = null
      // A null activity or an id of zero or below skips the lookup. Any exception while reading
      // the window or searching also yields null.
      if (activity != null && id > 0) {
        view = runCatching {
          val window = activity.window
          if (window != null) {
            val decorView = window.decorView
            if (decorView != null) {
              decorView.findViewById<View>(id)
            } else {
              null
            }
          } else {
            null
          }
        }.getOrNull()
      }
      return view
    }

    // Reads one unknown field from the reader into the target field set; false ends a group.
    @JvmStatic
    @Throws(IOException::class)
    fun mergeUnknownField(depth: Int, reader: ProtoFieldReader, target: Any): Boolean {
      // The low three bits of the tag give the wire type and the rest gives the field number. For
      // example, tag 26 is field 3 with wire type 2.
      val tag = reader.tag
      val input = reader.input as CodedInputStream
      val fieldNumber = tag ushr 3
      when (tag and 7) {
        0 -> {
          // Each scalar branch checks the wire type through the reader before reading. It then
          // stores the value under the rebuilt tag, so the field number and wire type survive.
          reader.requireWireType(0)
          val value = input.readInt64()
          (target as UnknownFields).storeField(fieldNumber shl 3, value)
          return true
        }
        1 -> {
          reader.requireWireType(1)
          val value = input.readFixed64()
          (target as UnknownFields).storeField((fieldNumber shl 3) or 1, value)
          return true
        }
        2 -> {
          val bytes = reader.readBytes()
          (target as UnknownFields).storeField((fieldNumber shl 3) or 2, bytes)
          return true
        }
        3 -> {
          val group = UnknownFields.newInstance()
          // For field 5, startTag is 40, the matching end tag is 44, and the finished group is
          // stored under 43.
          val startTag = fieldNumber shl 3
          val endTag = startTag or 4
          val nextDepth = depth + 1
          // Nesting of 100 levels or more is rejected before reading the group's contents.
          if (nextDepth >= 100) {
            throw InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
          }
          // Reads nested fields into the group until the reader reports field number Int.MAX_VALUE
          // or a nested call meets an end-group tag and returns false.
          while (reader.getFieldNumber() != Int.MAX_VALUE && mergeUnknownField(nextDepth, reader, group)) {
          }
          // The tag that ended the loop must be this group's own end tag. Otherwise the input is
          // rejected.
          if (endTag != reader.tag) {
            throw InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.")
          }
          // The group is frozen before being stored, so later writes cannot change it through the
          // parent.
          if (group.isMutable) {
            group.isMutable = false
          }
          (target as UnknownFields).storeField(startTag or 3, group)
          return true
        }
        4 -> {
          // An end-group tag at the top level has no group to close, so it is an error. At any
          // deeper level it returns false to end the caller's loop.
          if (depth == 0) {
            throw InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.")
          }
          return false
        }
        5 -> {
          reader.requireWireType(5)
          val value = input.readFixed32()
          (target as UnknownFields).storeField((fieldNumber shl 3) or 5, value)
          return true
        }
        else -> throw InvalidProtocolBufferException.InvalidWireTypeException("Protocol message tag had invalid wire type.")
      }
    }

    @JvmStatic
    fun getMutableUnknownFields(message: Any): UnknownFields {
      val protoMessage = message as UnknownFieldsHolder
      var fields = protoMessage.unknownFields
      // The identity check finds the shared EMPTY set. It is replaced by a fresh set on the
      // message, so callers never write into the shared instance.
      if (fields === UnknownFields.EMPTY) {
        fields = UnknownFields.newInstance()
        protoMessage.unknownFields = fields
      }
      return fields
    }
  }
}
