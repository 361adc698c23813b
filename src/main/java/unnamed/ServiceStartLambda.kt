// SuspendLambda, CoroutineSingletons and Result's box are the Kotlin standard library's own
// coroutine internals (internal there, public in its bytecode).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda over a [ServiceHolder2]; [variant] selects which task of its core to run.
 */
class ServiceStartLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume state: 0 before starting, and 1 after the single suspending call. Any other value is
     * handled by Failures.fail.
     */
    @JvmField
    var label: Int = 0

    /**
     * 0 runs core.firstTask.run. Any other value awaits core.secondTask.
     */
    @JvmField
    val variant: Int

    /**
     * holder.core is read when the body starts, not at construction, so whatever core the holder
     * holds at that moment is the one used.
     */
    @JvmField
    val holder: ServiceHolder2

    constructor(holder: ServiceHolder2, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.holder = holder
    }

    /**
     * The scope argument is ignored. Each call returns a new instance with label 0, and every
     * variant other than 0 becomes 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val completion = completion as Continuation<Any?>
        val variant = this.variant
        val holder = this.holder
        return when (variant) {
            0 -> ServiceStartLambda(holder, completion, 0)
            else -> ServiceStartLambda(holder, completion, 1)
        }
    }

    /**
     * p1 is the coroutine scope, which is only type-checked here, and p2 is the continuation. The
     * body starts with a success holding Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = Result.success<Any?>(Unit)
        val scope = p1 as CoroutineScope?
        @Suppress("UNCHECKED_CAST")
        val completion = p2 as Continuation<Any?>
        return when (variant) {
            0 -> (create(scope, completion) as ServiceStartLambda).invokeSuspend(unit)
            else -> (create(scope, completion) as ServiceStartLambda).invokeSuspend(unit)
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val variant = this.variant
        val holder = this.holder
        var outcome: Any? = null
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val unit: Any = Unit
        when (variant) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    // On resume, a failed result rethrows its exception. A success value is
                    // ignored and the body yields Unit.
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val core = holder.core
                    // The label is set before the call, so if the task suspends, the resume lands
                    // in the label 1 branch.
                    this.label = 1
                    val value = core.firstTask.run(this)
                    // Any value other than COROUTINE_SUSPENDED maps to Unit, so the task's own
                    // result is discarded. Only the suspension marker makes this body return
                    // early.
                    if ((if (value !== suspended) unit else value) === suspended) {
                        return suspended
                    }
                }
                outcome = unit
                return outcome
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val core = holder.core
                    this.label = 1
                    val value = core.secondTask.await(this)
                    // Same mapping as variant 0: the awaited value is dropped, and only a
                    // suspension is passed up to the caller.
                    if ((if (value !== suspended) unit else value) === suspended) {
                        return suspended
                    }
                }
                outcome = unit
                return outcome
            }
        }
    }

    /** The standard library's check of a resume value: a failed result rethrows what it holds. */
    private object ResultKt {
        /**
         * getOrThrow rethrows a failed resume, and a success value is discarded.
         */
        fun throwOnFailure(result: Result<Any?>) {
            result.getOrThrow()
        }
    }
}
