package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter

/** The completer of a future made by CallbackToFutureAdapter, as suspend lambdas settle it. */
typealias Resolver = CallbackToFutureAdapter.Completer<Any?>

/** Completes the future with [value]. */
fun Resolver.resolve(value: Any?): Boolean = set(value)

/** Fails the future with [error]. */
fun Resolver.reject(error: Throwable): Boolean = setException(error)
