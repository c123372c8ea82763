/*
 * Builds one string from twenty string tables, each read with key 4967, and keeps it after the
 * first call. Each private decode method slices its table's raw string around the midpoint, using
 * two offsets chosen by its EnvelopEnum constant. It hands the slice to
 * EnvelopSuffixRewriter.rewriteSuffixSeventh. getEnvelope joins the twenty results in a fixed
 * order, caches the joined text, and returns it trimmed with spaces removed. The tables, their
 * order and the slicing match EnvelopeBuilder2, but the key, the offsets and the rewrite method
 * differ, so its output is separate.
 */
package app.envelope

import com.stream.sportshd.cricketswitch.EnvelopEnum

/**
 * Holds no state apart from its own cached envelope, which is independent of the cache in
 * EnvelopeBuilder2.
 */
object FallbackEnvelopeBuilder {

    /**
     * Set once by the first successful getEnvelope call. The check and the assignment are not
     * synchronized, so simultaneous first calls may each compute and store the string.
     */
    private lateinit var generatedEnvelope: String

    // Joins a slice around the middle of each table's string, then strips all spaces.
    @JvmStatic
    fun getEnvelope(): String {
        // If any decode method throws, nothing is assigned, and the next call tries all twenty
        // pieces again.
        if (!::generatedEnvelope.isInitialized) {
            // The order of these calls fixes where each piece sits in the result. API_CALLER's
            // piece always comes first and TOOL's last.
            generatedEnvelope = (
                    decodeApiCaller() + decodeController() + decodeCredentials() + decodeFirebase() +
                            decodeHd() + decodeHelper() + decodeJb() + decodeLive() + decodeNative() +
                            decodeNotification() + decodePatel() + decodeProduction() + decodeQa() +
                            decodeRelease() + decodeSecret() + decodeSnap() + decodeSport() +
                            decodeStaging() + decodeThief() + decodeTool()
                    )
        }

        // Spaces are removed after trimming, so a space that any rewritten piece contributes never
        // appears in the returned value. The cached text still contains it.
        return generatedEnvelope.trim().replace(" ", "")
    }

    /**
     * With a start offset of 9 and an end offset of 10, the slice is 19 characters. For a
     * 50-character raw string, mid is 25, and the slice is characters 16 through 34.
     */
    private fun decodeApiCaller(): String {
        // All twenty decode methods here read their tables with key 4967 rather than the 3198 used
        // in EnvelopeBuilder2.
        val rawValue = ConfigStrings6.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.API_CALLER)
        val end = mid + getEndOffset(EnvelopEnum.API_CALLER)
        // substring fails with StringIndexOutOfBoundsException if the raw string is too short on
        // either side of its midpoint.
        val segment = rawValue.substring(start, end)
        // The seventh variant of the suffix rewrite is used here, where EnvelopeBuilder2 uses the
        // third.
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.API_CALLER)
    }

    private fun decodeController(): String {
        val rawValue = LookupTable3.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.CONTROLLER)
        val end = mid + getEndOffset(EnvelopEnum.CONTROLLER)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.CONTROLLER)
    }

    private fun decodeCredentials(): String {
        val rawValue = LookupTable5.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.CREDENTIALS)
        val end = mid + getEndOffset(EnvelopEnum.CREDENTIALS)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.CREDENTIALS)
    }

    private fun decodeFirebase(): String {
        val rawValue = ConfigStrings2.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.FIREBASE)
        val end = mid + getEndOffset(EnvelopEnum.FIREBASE)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.FIREBASE)
    }

    /**
     * With a start offset of 3 and an end offset of 21, the slice is 24 characters. The end bound
     * requires at least 41 raw characters: for 41, mid is 20 and end is exactly 41.
     */
    private fun decodeHd(): String {
        val rawValue = KeyedStringTableAlpha.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.HD)
        val end = mid + getEndOffset(EnvelopEnum.HD)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.HD)
    }

    private fun decodeHelper(): String {
        val rawValue = KeyedStringTableGamma.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.HELPER)
        val end = mid + getEndOffset(EnvelopEnum.HELPER)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.HELPER)
    }

    private fun decodeJb(): String {
        val rawValue = KeyedStringTableEpsilon.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.JB)
        val end = mid + getEndOffset(EnvelopEnum.JB)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.JB)
    }

    private fun decodeLive(): String {
        val rawValue = LookupTable6.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.LIVE)
        val end = mid + getEndOffset(EnvelopEnum.LIVE)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.LIVE)
    }

    private fun decodeNative(): String {
        val rawValue = ConfigStrings0.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.NATIVE)
        val end = mid + getEndOffset(EnvelopEnum.NATIVE)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.NATIVE)
    }

    private fun decodeNotification(): String {
        val rawValue = UrlTable.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.NOTIFICATION)
        val end = mid + getEndOffset(EnvelopEnum.NOTIFICATION)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.NOTIFICATION)
    }

    private fun decodePatel(): String {
        val rawValue = KeyTableD.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.PATEL)
        val end = mid + getEndOffset(EnvelopEnum.PATEL)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.PATEL)
    }

    private fun decodeProduction(): String {
        val rawValue = KeyTableF.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.PRODUCTION)
        val end = mid + getEndOffset(EnvelopEnum.PRODUCTION)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.PRODUCTION)
    }

    /**
     * The start offset of 18 and end offset of 8 give a 26-character slice. The raw string must
     * have at least 36 characters, so that mid reaches 18.
     */
    private fun decodeQa(): String {
        val rawValue = KeyTableH.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.QA)
        val end = mid + getEndOffset(EnvelopEnum.QA)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.QA)
    }

    private fun decodeRelease(): String {
        val rawValue = ReleaseStringTable.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.RELEASE)
        val end = mid + getEndOffset(EnvelopEnum.RELEASE)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.RELEASE)
    }

    /**
     * The start offset of 21 and end offset of 1 give a 22-character slice that lies almost
     * entirely left of the midpoint. The raw string needs at least 42 characters.
     */
    private fun decodeSecret(): String {
        val rawValue = SecretStringTable.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.SECRET)
        val end = mid + getEndOffset(EnvelopEnum.SECRET)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.SECRET)
    }

    private fun decodeSnap(): String {
        val rawValue = LookupTable2.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.SNAP)
        val end = mid + getEndOffset(EnvelopEnum.SNAP)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.SNAP)
    }

    private fun decodeSport(): String {
        val rawValue = LookupTable4.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.SPORT)
        val end = mid + getEndOffset(EnvelopEnum.SPORT)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.SPORT)
    }

    private fun decodeStaging(): String {
        val rawValue = StagingStringTable.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.STAGING)
        val end = mid + getEndOffset(EnvelopEnum.STAGING)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.STAGING)
    }

    /**
     * The start offset of 19 and end offset of 3 give a 22-character slice. For a 40-character raw
     * string, mid is 20 and the slice is characters 1 through 22.
     */
    private fun decodeThief(): String {
        val rawValue = LookupTable7.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.THIEF)
        val end = mid + getEndOffset(EnvelopEnum.THIEF)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.THIEF)
    }

    private fun decodeTool(): String {
        val rawValue = KeyedStringTableBeta.getRawString(4967)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.TOOL)
        val end = mid + getEndOffset(EnvelopEnum.TOOL)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixSeventh(segment, EnvelopEnum.TOOL)
    }

    /**
     * The when is exhaustive over EnvelopEnum without an else, so a new enum constant must get a
     * case here. Its values differ from those in EnvelopeBuilder2, so the two builders cannot
     * share these tables.
     */
    private fun getEndOffset(enum: EnvelopEnum): Int {
        return when (enum) {
            EnvelopEnum.SECRET -> 1
            EnvelopEnum.SNAP -> 3
            EnvelopEnum.CREDENTIALS -> 20
            EnvelopEnum.FIREBASE -> 5
            EnvelopEnum.CONTROLLER -> 19
            EnvelopEnum.HD -> 21
            EnvelopEnum.STAGING -> 5
            EnvelopEnum.HELPER -> 19
            EnvelopEnum.QA -> 8
            EnvelopEnum.JB -> 16
            EnvelopEnum.NATIVE -> 20
            EnvelopEnum.SPORT -> 7
            EnvelopEnum.PRODUCTION -> 6
            EnvelopEnum.PATEL -> 11
            EnvelopEnum.RELEASE -> 10
            EnvelopEnum.TOOL -> 9
            EnvelopEnum.NOTIFICATION -> 14
            EnvelopEnum.THIEF -> 3
            EnvelopEnum.LIVE -> 18
            EnvelopEnum.API_CALLER -> 10

        }
    }

    /**
     * Rounds down for odd lengths. A 45-character string gives 22, leaving 23 characters at and
     * after the midpoint.
     */
    private fun getMidpoint(rawValue: String): Int {
        return rawValue.length / 2
    }


    /**
     * Paired with getEndOffset: the sum is the slice width, for example 11 + 14 = 25 for
     * NOTIFICATION. Raising a start offset also raises the minimum raw length, to twice the
     * offset.
     */
    private fun getStartOffset(enumType: EnvelopEnum): Int {
        return when (enumType) {
            EnvelopEnum.SECRET -> 21
            EnvelopEnum.SNAP -> 4
            EnvelopEnum.CREDENTIALS -> 5
            EnvelopEnum.FIREBASE -> 7
            EnvelopEnum.CONTROLLER -> 3
            EnvelopEnum.HD -> 3
            EnvelopEnum.STAGING -> 2
            EnvelopEnum.HELPER -> 1
            EnvelopEnum.QA -> 18
            EnvelopEnum.JB -> 10
            EnvelopEnum.NATIVE -> 6
            EnvelopEnum.SPORT -> 7
            EnvelopEnum.PRODUCTION -> 20
            EnvelopEnum.PATEL -> 14
            EnvelopEnum.RELEASE -> 16
            EnvelopEnum.TOOL -> 20
            EnvelopEnum.NOTIFICATION -> 11
            EnvelopEnum.THIEF -> 19
            EnvelopEnum.LIVE -> 8
            EnvelopEnum.API_CALLER -> 9

        }
    }

}
