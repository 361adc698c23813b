// SuspendLambda, CoroutineSingletons and Result's box are the Kotlin standard library's own
// coroutine internals (internal there, public in its bytecode).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.camera.core.CameraProvider
import com.facebook.react.bridge.ReactApplicationContext
import com.google.common.util.concurrent.ListenableFuture
import com.margelo.nitro.camera.HybridCameraDeviceFactory
import com.margelo.nitro.camera.VisionCamera
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda over a [VisionCamera]; [variant] selects whether it resolves the camera
 * provider or requests the camera or microphone permission.
 */
class CameraProviderLambda : SuspendLambda, Function1<Any?, Any?> {
    /**
     * Resume state for invokeSuspend. 0 means the body has not started yet. invokeSuspend sets it
     * to 1 just before the one call that can suspend, so that a later resume enters the label != 0
     * branch. Any other value is treated as an invalid resume.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the body that runs. 0 wraps the camera provider in ProviderDevices. 1 wraps it in
     * HybridCameraDeviceFactory. 2 requests CAMERA. Any other value requests RECORD_AUDIO. create
     * passes 0, 1 and 2 through unchanged and turns every other value into 3.
     */
    @JvmField
    val variant: Int

    /**
     * Variants 0 and 1 read the provider future from this object, and variants 2 and 3 read the
     * React context from it.
     */
    @JvmField
    val camera: VisionCamera

    /**
     * Arity 1 matches Function1. completion receives the final value whenever a started body
     * suspends and later finishes.
     */
    constructor(camera: VisionCamera, completion: Continuation<Any?>?, variant: Int) : super(1, completion) {
        this.variant = variant
        this.camera = camera
    }

    /**
     * Returns a new instance with label 0 on each start, so starting the same lambda twice never
     * shares resume state. For example, variant 7 comes back as variant 3, which still takes the
     * audio branch.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val completion = completion as Continuation<Any?>
        val variant = this.variant
        val camera = this.camera
        return when (variant) {
            0 -> CameraProviderLambda(camera, completion, 0)
            1 -> CameraProviderLambda(camera, completion, 1)
            2 -> CameraProviderLambda(camera, completion, 2)
            else -> CameraProviderLambda(camera, completion, 3)
        }
    }

    /**
     * p1 is the caller's continuation. The body starts with a success holding Unit as its first
     * resume value. The return is either the body's value or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?): Any? {
        val variant = this.variant
        val unit = Result.success<Any?>(Unit)
        @Suppress("UNCHECKED_CAST")
        val completion = p1 as Continuation<Any?>
        return when (variant) {
            0 -> (create(completion) as CameraProviderLambda).invokeSuspend(unit)
            1 -> (create(completion) as CameraProviderLambda).invokeSuspend(unit)
            2 -> (create(completion) as CameraProviderLambda).invokeSuspend(unit)
            else -> (create(completion) as CameraProviderLambda).invokeSuspend(unit)
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val variant = this.variant
        val camera = this.camera
        var outcome: Any? = null
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // The raw resume value: what the awaited call produced, or its failure box.
        var value: Any? = result.value
        when (variant) {
            0 -> {
                val label = this.label
                // A resume (label 1) carries the awaited provider in value: a failure box is
                // rethrown, and anything else falls through to the cast below. Any other nonzero
                // label goes to Failures.fail and returns null.
                if (label != 0) {
                    if (label != 1) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultKt.throwOnFailure(value)
                } else {
                    ResultKt.throwOnFailure(value)
                    val cameraProviderFuture: ListenableFuture<*> = camera.cameraProviderFuture
                    // The label is set before awaiting, so if the await suspends, the later resume
                    // skips the await and reuses its value.
                    this.label = 1
                    value = FutureAwait.await(cameraProviderFuture, this)
                    // COROUTINE_SUSPENDED is passed straight up so that the caller suspends. When
                    // the future completes, invokeSuspend is called again with label 1.
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Reached with the value either straight from a finished future or from a resume.
                // A value that is not a CameraProvider makes the cast throw ClassCastException.
                val provider = value as CameraProvider
                outcome = ProviderDevices(provider)
                return outcome
            }
            // Same await and resume steps as variant 0; only the wrapper built around the provider
            // differs.
            1 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultKt.throwOnFailure(value)
                } else {
                    ResultKt.throwOnFailure(value)
                    val cameraProviderFuture: ListenableFuture<*> = camera.cameraProviderFuture
                    this.label = 1
                    value = FutureAwait.await(cameraProviderFuture, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val provider = value as CameraProvider
                outcome = HybridCameraDeviceFactory(provider)
                return outcome
            }
            2 -> {
                val label = this.label
                if (label != 0) {
                    // Unlike variants 0 and 1, the resume value is returned as it is: after a
                    // successful resume, the permission request's result becomes the body's
                    // result.
                    if (label == 1) {
                        ResultKt.throwOnFailure(value)
                    } else {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultKt.throwOnFailure(value)
                    val context: ReactApplicationContext = camera.context
                    this.label = 1
                    value = PermissionRequests.request(context, "android.permission.CAMERA", this)
                    // This check leaves value unchanged either way. COROUTINE_SUSPENDED is
                    // returned as it is, which tells the caller to suspend.
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(value)
                    } else {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultKt.throwOnFailure(value)
                    val context: ReactApplicationContext = camera.context
                    this.label = 1
                    value = PermissionRequests.request(context, "android.permission.RECORD_AUDIO", this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
        }
    }

    /** The standard library's check of a raw resume value: a failure box rethrows what it holds. */
    private object ResultKt {
        /**
         * value is the raw content of a Result. A Result.Failure box means the awaited call
         * failed, so its exception is thrown into the body; any other value passes through without
         * change.
         */
        fun throwOnFailure(value: Any?) {
            if (value is Result.Failure) {
                throw value.exception
            }
        }
    }
}
