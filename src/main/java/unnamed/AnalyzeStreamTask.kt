/*
 * Coroutine body that runs the cast module's stream analyzer on a URL and settles a React Native
 * promise once. The promise is rejected with ANALYZE_ERROR when there is no analyzer, when the
 * analysis is cancelled or when it throws. Otherwise it is resolved with the result.
 */
package unnamed

import com.facebook.react.bridge.Promise
import com.norverix.seeclap.cast.CastModule
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Runs the module's stream analyzer on url and settles promise with what it found. */
internal class AnalyzeStreamTask(
    private val module: CastModule,
    private val url: String,
    private val promise: Promise,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val analyzer = module.streamAnalyzer
        // A missing analyzer rejects the promise at once, and no analysis is started.
        if (analyzer == null) {
            promise.reject("ANALYZE_ERROR", "Cast module not initialized")
            return
        }
        try {
            // The call runs with the analyzer scope's context elements, such as its dispatcher.
            val result = withContext(analyzer.scope.coroutineContext) { analyzer.analyze(url) }
            promise.resolve(result)
        } catch (e: CancellationException) {
            promise.reject("ANALYZE_ERROR", "Stream analysis cancelled", e)
            // Rethrown after rejecting so the coroutine still ends as cancelled rather than
            // completing normally.
            throw e
        } catch (e: Exception) {
            promise.reject("ANALYZE_ERROR", e.message ?: "Stream analysis failed", e)
        }
    }
}
