package unnamed

/** Throws the exceptions that failed checks end in. */
object Errors {
    /** Throws IllegalStateException with [message]; the caller's code after it never runs. */
    @JvmStatic
    fun report(message: String): Nothing = throw IllegalStateException(message)

    /** Throws IllegalStateException with [message], as a failed check does. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** Throws IllegalStateException with [message], as a failed check() does. */
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    /** Throws IllegalStateException with [prefix] followed by [subject]. */
    @JvmStatic
    fun failWith(subject: Any?, prefix: String): Nothing = throw IllegalStateException(prefix + subject)

    /** Throws IllegalStateException: the caller reached a state that cannot happen. */
    @JvmStatic
    fun unreachable(): Nothing = throw IllegalStateException()

    /** Logs [message] as a warning and returns: the caller goes on with its fallback. */
    @JvmStatic
    fun warn(message: String) {
        android.util.Log.w("Errors", message)
    }
}
