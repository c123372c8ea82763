/*
 * Produces a second joined string by the same method as EnvelopeBuilder but from other sources:
 * each of its twenty segments is cut from the middle of the entry at index 4911 in its own table
 * and passed to EnvelopSuffixRewriter.rewriteSuffixSecond with its EnvelopEnum constant. Its own
 * startOffset and endOffset tables set how far each window reaches around the midpoint, and
 * changing them affects only this object's output. buildEnvelope concatenates the segments, caches
 * the joined text in cachedEnvelope, and removes spaces from it on every return; this cache is
 * separate from EnvelopeBuilder's.
 */
package app.envelope

import com.stream.sportshd.cricketswitch.EnvelopEnum

object EnvelopeBuilderAlt {

    /**
     * Holds the raw concatenation for this object alone; null until the first buildEnvelope call,
     * independent of EnvelopeBuilder's field of the same name.
     */
    private var cachedEnvelope: String? = null

    private fun buildFirebaseSegment(): String {
        val input = LookupTable8.lookup(4911)
        // Integer midpoint of the source entry; for a 30-character entry it is 15, and FIREBASE's
        // window then runs from index 11 up to 20 exclusive, 4 + 5 = 9 characters.
        val startIndex = input.length / 2
        val env = EnvelopEnum.FIREBASE
        // The window goes to rewriteSuffixSecond rather than the rewriteSuffixFifth used by
        // EnvelopeBuilder, together with the same constant that chose the offsets.
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    /**
     * Builders here are declared in a different order from the concatenation in buildEnvelope;
     * only that concatenation order affects the output.
     */
    private fun buildSnapSegment(): String {
        val input = LookupTable2.lookup(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.SNAP
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    private fun buildSportSegment(): String {
        val input = LookupTable4.lookup(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.SPORT
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    /**
     * STAGING spans 6 characters before and 5 from the midpoint, 11 in all.
     */
    private fun buildStagingSegment(): String {
        val input = LookupTable6.lookup(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.STAGING
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    /**
     * THIEF has the widest window here, 17 characters back and 13 forward, 30 in all, so its
     * source needs at least 34 characters for length / 2 to reach 17; at 33 the start index
     * becomes -1.
     */
    private fun buildThiefSegment(): String {
        val input = LookupTable7.lookup(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.THIEF
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    private fun buildToolSegment(): String {
        val input = KeyedStringTableBeta.getString(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.TOOL
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    private fun buildApiCallerSegment(): String {
        val input = ConfigStrings6.lookup(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.API_CALLER
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    private fun buildControllerSegment(): String {
        val input = LookupTable3.lookup(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.CONTROLLER
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    /**
     * CREDENTIALS reaches 21 characters from the midpoint onwards, so its entry needs at least 41
     * characters: at 41 the end index is 20 + 21 = 41, while at 40 it is 41 and substring throws.
     */
    private fun buildCredentialsSegment(): String {
        val input = LookupTable5.lookup(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.CREDENTIALS
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    private fun buildHdSegment(): String {
        // The HD source comes from KeyedStringTableAlpha.getString instead of a lookup call; the
        // windowing is unchanged, 3 before and 10 from the midpoint.
        val input = KeyedStringTableAlpha.getString(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.HD
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    private fun buildHelperSegment(): String {
        val input = KeyedStringTableGamma.getString(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.HELPER
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    private fun buildJbSegment(): String {
        val input = KeyedStringTableEpsilon.getString(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.JB
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    private fun buildLiveSegment(): String {
        val input = ConfigStrings2.lookup(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.LIVE
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    private fun buildNativeSegment(): String {
        val input = ConfigStrings0.lookup(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.NATIVE
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    private fun buildNotificationSegment(): String {
        // NOTIFICATION reads from UrlTable; its window is 12 characters before and 14 from the
        // midpoint, 26 in all, so the entry needs at least 27 characters.
        val input = UrlTable.lookup(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.NOTIFICATION
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    private fun buildPatelSegment(): String {
        val input = KeyTableD.lookup(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.PATEL
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    private fun buildProductionSegment(): String {
        val input = KeyTableF.lookup(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.PRODUCTION
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    private fun buildQaSegment(): String {
        val input = KeyTableH.lookup(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.QA
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    private fun buildReleaseSegment(): String {
        val input = StringTableP0.lookup(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.RELEASE
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    /**
     * SECRET is lopsided the other way: 20 characters before the midpoint and just 1 from it, a
     * 21-character window.
     */
    private fun buildSecretSegment(): String {
        val input = StringTableR0.lookup(4911)
        val startIndex = input.length / 2
        val env = EnvelopEnum.SECRET
        return EnvelopSuffixRewriter.rewriteSuffixSecond(
            input.substring(
                startIndex - startOffset(env),
                startIndex + endOffset(env)
            ), env
        )
    }

    /**
     * Number of characters taken before the middle of the source string.
     */
    private fun startOffset(env: EnvelopEnum): Int = when (env) {
        // As in EnvelopeBuilder, this when has no else branch, so every EnvelopEnum constant needs
        // a value here; a new constant breaks compilation until one is added.
        EnvelopEnum.API_CALLER, EnvelopEnum.NATIVE -> 9
        EnvelopEnum.CONTROLLER, EnvelopEnum.HELPER, EnvelopEnum.SNAP -> 5
        EnvelopEnum.CREDENTIALS, EnvelopEnum.JB, EnvelopEnum.SPORT -> 8
        EnvelopEnum.FIREBASE -> 4
        EnvelopEnum.HD -> 3
        EnvelopEnum.LIVE -> 10
        EnvelopEnum.NOTIFICATION -> 12
        EnvelopEnum.PATEL -> 18
        EnvelopEnum.PRODUCTION, EnvelopEnum.STAGING -> 6
        EnvelopEnum.QA -> 16
        EnvelopEnum.RELEASE, EnvelopEnum.THIEF -> 17
        EnvelopEnum.SECRET -> 20
        EnvelopEnum.TOOL -> 7
    }

    /**
     * Number of characters taken from the middle of the source string onwards.
     */
    private fun endOffset(env: EnvelopEnum): Int = when (env) {
        // Added to the midpoint to give substring's exclusive end; together with startOffset it
        // sets the window length, such as API_CALLER 9 + 10 = 19 and NATIVE 9 + 19 = 28.
        EnvelopEnum.API_CALLER, EnvelopEnum.HD -> 10
        EnvelopEnum.CONTROLLER, EnvelopEnum.NATIVE -> 19
        EnvelopEnum.CREDENTIALS -> 21
        EnvelopEnum.FIREBASE, EnvelopEnum.STAGING -> 5
        EnvelopEnum.HELPER, EnvelopEnum.THIEF -> 13
        EnvelopEnum.JB -> 4
        EnvelopEnum.LIVE -> 17
        EnvelopEnum.NOTIFICATION -> 14
        EnvelopEnum.PATEL -> 11
        EnvelopEnum.PRODUCTION -> 6
        EnvelopEnum.QA -> 8
        EnvelopEnum.RELEASE -> 12
        EnvelopEnum.SECRET -> 1
        EnvelopEnum.SNAP -> 3
        EnvelopEnum.SPORT, EnvelopEnum.TOOL -> 9
    }

    /**
     * Static for Java callers; returns this object's joined string, built from its own sources,
     * offsets and rewrite step.
     */
    @JvmStatic
    fun buildEnvelope(): String {
        // Builds the segments once; later calls return the cached value without reading any table
        // or calling the rewriter again.
        if (cachedEnvelope == null) {
            // Concatenation order matches EnvelopeBuilder's, API_CALLER first and TOOL last, even
            // though the builders above are declared in another order.
            cachedEnvelope = buildApiCallerSegment() +
                    buildControllerSegment() +
                    buildCredentialsSegment() +
                    buildFirebaseSegment() +
                    buildHdSegment() +
                    buildHelperSegment() +
                    buildJbSegment() +
                    buildLiveSegment() +
                    buildNativeSegment() +
                    buildNotificationSegment() +
                    buildPatelSegment() +
                    buildProductionSegment() +
                    buildQaSegment() +
                    buildReleaseSegment() +
                    buildSecretSegment() +
                    buildSnapSegment() +
                    buildSportSegment() +
                    buildStagingSegment() +
                    buildThiefSegment() +
                    buildToolSegment()
        }
        // The cast to String does the same job as !! in EnvelopeBuilder, since the block above has
        // set the cache; spaces are removed from each returned string, while the cached value
        // keeps them.
        return (cachedEnvelope as String).trim().replace(" ", "")
    }
}
