package delays

import time.TimeUtils

object ApiDelayProvider {
    /**
     * The value comes from TimeUtils on each call and is never cached here.
     */
    fun getLeaguesApiDelay(): Long = TimeUtils.getDelayMillis()
}
