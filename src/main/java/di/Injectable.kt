package di

/**
 * Marks a fragment that BaseActivity injects (dagger-android) before it attaches.
 */
interface Injectable
