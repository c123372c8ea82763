/*
 * Creates the main-thread coroutine dispatcher once, when the object is first used. The dispatcher
 * is built on a Handler for the main Looper. That Handler is made asynchronous where possible, so
 * its messages are not held back by sync barriers.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    // Null when the main-thread dispatcher could not be created
    @JvmField
    val mainDispatcher: HandlerDispatcher? = try {
        // Any failure while building the dispatcher yields null instead of failing object
        // initialisation.
        createMainHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
    } catch (_: Throwable) {
        null
    }

    /**
     * With runProtected set, returns an asynchronous Handler: through createAsync on API 28 and
     * up, otherwise through the hidden constructor with the async flag true. Without runProtected
     * it returns a plain Handler. Reflection failures on API 28 and up propagate to the caller.
     */
    @JvmStatic
    fun createMainHandler(looper: Looper, runProtected: Boolean): Handler {
        if (runProtected) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                // createAsync is static, so invoke takes null as its receiver.
                return createAsync.invoke(null, looper) as Handler
            }
            val ctor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (ignored: NoSuchMethodException) {
                // Where that constructor does not exist, a plain synchronous Handler is returned
                // instead.
                return Handler(looper)
            }
            return ctor.newInstance(looper, null, java.lang.Boolean.TRUE)
        }
        return Handler(looper)
    }

    @Volatile private var choreographer: Choreographer? = null
}
