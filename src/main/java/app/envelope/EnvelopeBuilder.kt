/*
 * Assembles one string from twenty segments, each cut from the middle of the entry at index 2968
 * in a different string table and passed through EnvelopSuffixRewriter.rewriteSuffixFifth together
 * with its EnvelopEnum constant. The per-constant startOffset and endOffset tables set how far
 * each window reaches on either side of the midpoint. buildEnvelope joins the segments in one
 * fixed order, keeps the joined result in cachedEnvelope, and strips spaces from it on every
 * return. The segment builders share no state, so they can run in any order, but the concatenation
 * order decides the output.
 */
package app.envelope

import com.stream.sportshd.cricketswitch.EnvelopEnum

object EnvelopeBuilder {

    /**
     * Raw joined segments before trimming and space removal; null until the first buildEnvelope
     * call, after which the tables are not read again.
     */
    private var cachedEnvelope: String? = null

    /**
     * Builds the first environment key segment.
     */
    private fun buildApiCallerSegment(): String {
        val input = KeyedStringTableDelta.getString(2968)
        // The midpoint uses integer division, so an odd length rounds down: a 41-character entry
        // gives startIndex 20.
        val startIndex = input.length / 2
        val env = EnvelopEnum.API_CALLER
        // The window is substring(mid - startOffset, mid + endOffset), so its length is
        // startOffset + endOffset; for API_CALLER that is 12 + 13 = 25 characters, such as indices
        // 8 to 32 of a 40-character entry. A source too short on either side makes substring throw
        // StringIndexOutOfBoundsException.
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    /**
     * Builds the second environment key segment.
     */
    private fun buildControllerSegment(): String {
        // Same windowing as the first segment but with CONTROLLER's offsets, 4 before and 11 from
        // the midpoint, a 15-character window.
        val input = KeyedStringTableZeta.getString(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.CONTROLLER
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    private fun buildCredentialsSegment(): String {
        // CREDENTIALS keeps the window mostly before the midpoint: 15 characters before and 2 from
        // it, 17 in all.
        val input = ConfigStrings1.lookup(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.CREDENTIALS
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    private fun buildFirebaseSegment(): String {
        val input = ConfigStrings3.lookup(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.FIREBASE
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    private fun buildHdSegment(): String {
        val input = ConfigStrings4.lookup(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.HD
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    private fun buildHelperSegment(): String {
        val input = ConfigStrings5.lookup(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.HELPER
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    private fun buildJbSegment(): String {
        val input = ConfigStrings7.lookup(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.JB
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    private fun buildLiveSegment(): String {
        val input = KeyTableA.lookup(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.LIVE
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    private fun buildNativeSegment(): String {
        // NATIVE ties with SECRET for the widest window, 22 + 17 = 39 characters, so its source
        // needs at least 44 characters for length / 2 to reach 22; at 43 the start index becomes
        // -1.
        val input = KeyTableB.lookup(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.NATIVE
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    private fun buildNotificationSegment(): String {
        val input = KeyTableC.lookup(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.NOTIFICATION
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    private fun buildPatelSegment(): String {
        val input = KeyTableE.lookup(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.PATEL
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    private fun buildProductionSegment(): String {
        val input = KeyTableG.lookup(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.PRODUCTION
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    private fun buildQaSegment(): String {
        val input = StringTableO1.lookup(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.QA
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    private fun buildReleaseSegment(): String {
        val input = StringTableP1.lookup(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.RELEASE
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    private fun buildSecretSegment(): String {
        val input = StringTableQ1.lookup(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.SECRET
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    private fun buildSnapSegment(): String {
        val input = StringTableR1.lookup(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.SNAP
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    private fun buildSportSegment(): String {
        val input = StringTableS1.lookup(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.SPORT
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    private fun buildStagingSegment(): String {
        val input = StringTableT1.lookup(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.STAGING
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    private fun buildThiefSegment(): String {
        // THIEF takes 13 characters before the midpoint and only 1 from it onwards, 14 in all.
        val input = StringTableU1.lookup(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.THIEF
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    private fun buildToolSegment(): String {
        val input = LookupTable1.lookup(2968)
        val startIndex = input.length / 2
        val env = EnvelopEnum.TOOL
        return EnvelopSuffixRewriter.rewriteSuffixFifth(input.substring(startIndex - startOffset(env), startIndex + endOffset(env)), env)
    }

    /**
     * Number of characters taken before the middle of the source string.
     */
    private fun startOffset(env: EnvelopEnum): Int = when (env) {
        // The when has no else branch, so it must list every EnvelopEnum constant; adding a
        // constant to the enum stops this from compiling until it gets an offset here and in
        // endOffset.
        EnvelopEnum.API_CALLER, EnvelopEnum.QA -> 12
        EnvelopEnum.CONTROLLER -> 4
        EnvelopEnum.CREDENTIALS -> 15
        EnvelopEnum.FIREBASE, EnvelopEnum.PRODUCTION, EnvelopEnum.STAGING -> 2
        EnvelopEnum.HD, EnvelopEnum.SNAP -> 5
        EnvelopEnum.HELPER, EnvelopEnum.SPORT -> 7
        EnvelopEnum.JB -> 10
        EnvelopEnum.LIVE -> 9
        EnvelopEnum.NATIVE -> 22
        EnvelopEnum.NOTIFICATION -> 14
        EnvelopEnum.PATEL -> 17
        EnvelopEnum.RELEASE -> 6
        EnvelopEnum.SECRET -> 20
        EnvelopEnum.THIEF -> 13
        EnvelopEnum.TOOL -> 19
    }

    /**
     * Number of characters taken from the middle of the source string onwards.
     */
    private fun endOffset(env: EnvelopEnum): Int = when (env) {
        // Paired with startOffset for the same constant, this value is added to the midpoint to
        // give substring's exclusive end index; FIREBASE, for example, spans 2 + 5 = 7 characters.
        EnvelopEnum.API_CALLER -> 13
        EnvelopEnum.CONTROLLER, EnvelopEnum.PATEL, EnvelopEnum.SPORT -> 11
        EnvelopEnum.CREDENTIALS -> 2
        EnvelopEnum.FIREBASE, EnvelopEnum.NOTIFICATION -> 5
        EnvelopEnum.HD -> 4
        EnvelopEnum.HELPER, EnvelopEnum.SECRET -> 19
        EnvelopEnum.JB, EnvelopEnum.STAGING -> 16
        EnvelopEnum.LIVE -> 8
        EnvelopEnum.NATIVE -> 17
        EnvelopEnum.PRODUCTION -> 6
        EnvelopEnum.QA -> 7
        EnvelopEnum.RELEASE -> 10
        EnvelopEnum.SNAP -> 3
        EnvelopEnum.THIEF -> 1
        EnvelopEnum.TOOL -> 15
    }

    @JvmStatic
    fun buildEnvelope(): String {
        // Builds only once; later calls reuse the cached concatenation without reading the tables
        // again.
        if (cachedEnvelope == null) {
            // Segments are joined in this fixed order, API_CALLER through TOOL; reordering the
            // terms changes the result even though each segment is built independently.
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
        // Trimming and space removal run on each call rather than before caching, so the stored
        // value keeps any spaces the segments contained, while the returned string never contains
        // the space character.
        return cachedEnvelope!!.trim().replace(" ", "")
    }
}
