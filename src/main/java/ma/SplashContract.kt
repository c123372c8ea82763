package ma

import di.Injectable

/**
 * The splash screen's contract: it is injected like the other screens.
 */
interface SplashContract : Injectable
