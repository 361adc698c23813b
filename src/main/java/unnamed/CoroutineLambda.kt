// SuspendLambda, CoroutineSingletons and Result's box are the Kotlin standard library's own
// coroutine internals (internal there, public in its bytecode).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.Context
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that merges several coroutine bodies; [variant] selects the body to run.
 */
class CoroutineLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume state: 0 before the first run, and 1 after the one suspending call of each variant.
     * Any other value takes the illegalState path.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the body: 0 runs a LaunchRunner; 1 invokes a SessionBlock; 2 invokes a function on a
     * session's scope; 3 fails every pending capture request under the queue's mutex; 4 awaits a
     * future into a Resolver; 5, or any value create maps to it, updates cache entries.
     */
    @JvmField
    val variant: Int

    /**
     * Holds an argument specific to each variant. Variant 3 stores the queue here on its first
     * run, so that a resume after the lock suspends can still find it.
     */
    @JvmField
    var first: Any? = null

    /**
     * The second argument of each variant. It is the only input variant 3 gets from its
     * constructor.
     */
    @JvmField
    val second: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Constructor for variant 5: the manager goes into receiver, the context into first and the
     * name into second, which is the same layout create reads back.
     */
    constructor(cacheFileManager: CacheFileManager, context: Context, name: String, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 5
        receiver = cacheFileManager
        first = context
        second = name
    }

    /**
     * value is the lambda's receiver argument. Only variants 0–2 keep it in receiver; variants 3–5
     * ignore it because they use receiver for their own state (the lock, the resolver or the
     * manager). Each call returns a new instance with label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val completion = completion as Continuation<Any?>
        val variant = this.variant
        val second = this.second
        return when (variant) {
            0 -> {
                val lambda = CoroutineLambda(first as LaunchRunner, second as LaunchSpec, completion, 0)
                lambda.receiver = value
                lambda
            }
            1 -> {
                val lambda = CoroutineLambda(first as SessionBlock, second as Session, completion, 1)
                lambda.receiver = value
                lambda
            }
            2 -> {
                val lambda = CoroutineLambda(first as Session, second as Function2<*, *, *>, completion, 2)
                lambda.receiver = value
                lambda
            }
            3 -> CoroutineLambda(second as CaptureRequestQueue, completion)
            4 -> CoroutineLambda(first as Resolver, second as MultiRoleHandler, completion, 4)
            else -> CoroutineLambda(receiver as CacheFileManager, first as Context, second as String, completion)
        }
    }

    /**
     * The casts on p1 pick the receiver type for each variant, and a mismatched argument throws
     * ClassCastException here. Each start resumes the body with a success holding Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = Result.success<Any?>(Unit)
        return when (variant) {
            0 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(unit)
            1 -> (create(p1 as SessionScope?, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(unit)
            2 -> (create(p1 as SessionCallScope?, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(unit)
            3 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(unit)
            4 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(unit)
            else -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(unit)
        }
    }

    /**
     * All variants follow the same resume pattern: label 0 runs up to one suspending call; label 1
     * resumes after it, rethrowing a failed result first; any other label reaches
     * Failures.illegalState.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val variant = this.variant
        var outcome: Any? = null
        val unit: Any = Unit
        val second = this.second
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result)
                        outcome = unit
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val scope = receiver as CoroutineScope
                    val runner = first as LaunchRunner
                    val spec = second as LaunchSpec
                    this.label = 1
                    runner.run(scope, spec, this)
                    // runner.run's return value is not inspected. This body always reports
                    // suspension and completes only when this continuation is resumed, which then
                    // takes the label 1 branch and yields Unit.
                    outcome = suspended
                }
                return outcome
            }
            1 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val scope = receiver as SessionScope
                    val block = first as SessionBlock
                    // The Dispatch wraps the receiver scope and the session for the block. Its
                    // first argument is passed as is.
                    val dispatch = Dispatch(9, scope, second as Session)
                    this.label = 1
                    if (block.invoke(dispatch, this) === suspended) {
                        return suspended
                    }
                }
                outcome = unit
                return outcome
            }
            2 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val callScope = receiver as SessionCallScope
                    val session = first as Session
                    // The call scope is recorded on the session before the function runs, and it
                    // stays recorded after the function returns or suspends.
                    session.currentScope = callScope
                    @Suppress("UNCHECKED_CAST")
                    val function = second as Function2<Any?, Any?, Any?>
                    val sessionScope = session.sessionScope
                    this.label = 1
                    if (function.invoke(sessionScope, this) === suspended) {
                        return suspended
                    }
                }
                outcome = unit
                return outcome
            }
            3 -> {
                val label = this.label
                val queue: CaptureRequestQueue
                val lock: AsyncLock
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    queue = first as CaptureRequestQueue
                    lock = receiver as AsyncLock
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // On the first run the queue comes from second. It and its mutex are then
                    // saved into first and receiver, because local variables do not survive a
                    // suspension.
                    queue = second as CaptureRequestQueue
                    lock = queue.mutex
                    receiver = lock
                    first = queue
                    this.label = 1
                    // The mutex is held from here until the finally below. If lock suspends, the
                    // resume branch reloads queue and lock and goes straight to draining.
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                }
                // Draining happens under the mutex. unlock sits in finally, so an exception thrown
                // by fail still releases the lock.
                try {
                    // Fail every request still waiting in the queue.
                    while (!queue.pendingRequests.isEmpty()) {
                        // poll can return null when the queue has just emptied, and the null check
                        // skips that case.
                        val request = queue.pendingRequests.poll() as CaptureRequest2?
                        if (request != null) {
                            request.result.fail(CaptureException(3, "Capture request is cancelled due to a reset", null))
                        }
                    }
                } finally {
                    lock.unlock(null)
                }
                outcome = unit
                return outcome
            }
            4 -> {
                val resolver = first as Resolver
                val target: Resolver
                // The raw resume value is kept because, on resume, it is the awaited result that
                // goes to resolve.
                var value: Any? = result.value
                if (this.label != 0) {
                    target = receiver as Resolver
                    try {
                        // On resume, a failed await is rejected through the resolver instead of
                        // being thrown, and the body returns Unit.
                        ResultKt.throwOnFailure(value)
                    } catch (e: Exception) {
                        resolver.reject(e)
                        return unit
                    }
                } else {
                    ResultKt.throwOnFailure(value)
                    try {
                        val owner = (second as MultiRoleHandler).first as SuspendOwner
                        // The resolver is saved in receiver before suspending, so the resume
                        // branch can load it as target.
                        receiver = resolver
                        this.label = 1
                        value = TaskAwait.await(owner.future, this)
                        if (value === suspended) {
                            return suspended
                        }
                        target = resolver
                    } catch (e: Exception) {
                        resolver.reject(e)
                        return unit
                    }
                }
                // Runs both when the await finished directly and after a resume. An exception from
                // resolve itself is also turned into a rejection.
                try {
                    target.resolve(value)
                    return unit
                } catch (e: Exception) {
                    resolver.reject(e)
                }
                return unit
            }
            else -> {
                val label = this.label
                // Unlike the other variants, a failed result is rethrown before the label is
                // checked. On a resume, the value returned is whatever updateEntries produced.
                ResultKt.throwOnFailure(result)
                var value: Any? = result.value
                if (label == 0) {
                    val cacheFileManager = receiver as CacheFileManager
                    val context = first as Context
                    val name = second as String
                    val params = Params(name, cacheFileManager, context, null, 5)
                    this.label = 1
                    value = cacheFileManager.updateEntries(context, params, this)
                    // The assignment does not change value. A suspension marker is returned as it
                    // is, so the caller suspends until updateEntries resumes this continuation.
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
        }
    }

    /**
     * Constructor for variant 3: only the queue is stored. first and receiver are filled in during
     * the first run.
     */
    constructor(queue: CaptureRequestQueue, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 3
        second = queue
    }

    /**
     * General constructor for variants 0–2 and 4. receiver stays null until create stores the
     * lambda's receiver in it for variants 0–2.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    /** The standard library's check of a raw resume value: a failure box rethrows what it holds. */
    private object ResultKt {
        /**
         * Takes a raw resume value. A Result.Failure box rethrows its exception, and anything else
         * is ignored.
         */
        fun throwOnFailure(value: Any?) {
            if (value is Result.Failure) {
                throw value.exception
            }
        }

        @JvmName("throwResultOnFailure")
        fun throwOnFailure(result: Result<Any?>) {
            result.getOrThrow()
        }
    }
}
