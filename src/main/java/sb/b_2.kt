package sb

/**
 * The project's small synchronous task: its source runs when a consumer subscribes, on the
 * caller's thread, so the value is delivered before the subscribing call returns.
 */
class b_2<T> private constructor(private val source: (Emitter<T>) -> Unit) {

    interface Emitter<T> {
        /** Emits a value. */
        fun b(value: T)

        /** Completes. */
        fun a()
    }

    /** Runs the action on each value before it reaches the consumer. */
    fun d(action: (T) -> Unit): b_2<T> = b_2 { e ->
        source(object : Emitter<T> {
            override fun b(value: T) { action(value); e.b(value) }
            override fun a() = e.a()
        })
    }

    /** Runs the source and hands each value to the consumer. */
    fun g(consumer: (T) -> Unit) = source(object : Emitter<T> {
        override fun b(value: T) = consumer(value)
        override fun a() {}
    })

    /** Runs the source for its side effects. */
    fun f() = g {}

    fun subscribe(consumer: (T) -> Unit) = g(consumer)
    fun observe(consumer: (T) -> Unit) = g(consumer)
    fun onValue(consumer: (T) -> Unit) = g(consumer)
    fun onResult(consumer: (T) -> Unit) = g(consumer)
    fun save() = f()

    companion object {
        /** A task that emits the value once, then completes. */
        @JvmStatic
        fun <T> e(value: T): b_2<T> = b_2 { it.b(value); it.a() }

        /** A task whose source emits through the given emitter. */
        @JvmStatic
        fun <T> b(source: (Emitter<T>) -> Unit): b_2<T> = b_2(source)
    }
}
