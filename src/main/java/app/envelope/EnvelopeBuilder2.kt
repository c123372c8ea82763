/*
 * Builds one string from twenty string tables, each read with key 3198, and keeps it after the
 * first call. For every EnvelopEnum constant a private decode method takes a fixed-width slice
 * around the middle of its table's string and passes it, with the constant, to
 * EnvelopSuffixRewriter.rewriteSuffixThird. getEnvelope joins the twenty rewritten pieces in a
 * fixed order and caches the joined text. Each slice's bounds come from the midpoint of the raw
 * string plus two per-constant offsets.
 */
package app.envelope

import com.stream.sportshd.cricketswitch.EnvelopEnum

/**
 * Holds no state apart from the cached envelope. Every decode method has the same shape and
 * differs only in its table, its EnvelopEnum constant and, through it, its offsets.
 */
object EnvelopeBuilder2 {

    /**
     * Holds the joined pieces before trimming and space removal. It is lateinit, so isInitialized
     * decides whether to build. Nothing synchronizes the first build, so concurrent first calls
     * can each build the string and assign it.
     */
    private lateinit var generatedEnvelope: String

    // Joins a slice around the middle of each table's string, then strips all spaces.
    @JvmStatic
    fun getEnvelope(): String {
        // Only the first call runs the twenty decode methods. Later calls reuse the cached text
        // but still trim it and remove spaces each time.
        if (!::generatedEnvelope.isInitialized) {
            // The concatenation order runs from API_CALLER first to TOOL last. Reordering these
            // calls changes the resulting string, even if every piece stays the same.
            generatedEnvelope = (
                    decodeApiCaller() + decodeController() + decodeCredentials() + decodeFirebase() +
                            decodeHd() + decodeHelper() + decodeJb() + decodeLive() + decodeNative() +
                            decodeNotification() + decodePatel() + decodeProduction() + decodeQa() +
                            decodeRelease() + decodeSecret() + decodeSnap() + decodeSport() +
                            decodeStaging() + decodeThief() + decodeTool()
                    )
        }

        // trim removes leading and trailing whitespace, while replace removes only the plain space
        // character anywhere in the text. Tabs or line breaks inside the string are kept.
        return generatedEnvelope.trim().replace(" ", "")
    }

    /**
     * Slices around the midpoint and rewrites the slice. If the raw string has 61 characters, mid
     * is 30, start is 30 - 10 = 20 and end is 30 + 11 = 41, giving a 21-character slice. The slice
     * length is always the start offset plus the end offset, whatever the raw length.
     */
    private fun decodeApiCaller(): String {
        // Every decode method in this object passes the same key, 3198, to its table.
        val rawValue = ConfigStrings6.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.API_CALLER)
        val end = mid + getEndOffset(EnvelopEnum.API_CALLER)
        // substring throws StringIndexOutOfBoundsException when mid is smaller than the start
        // offset, or when mid plus the end offset exceeds the length. Either exception escapes
        // getEnvelope and leaves the cache unset.
        val segment = rawValue.substring(start, end)
        // The rewritten slice is the piece that gets joined, not the raw slice.
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.API_CALLER)
    }

    /**
     * The start offset is 4 and the end offset is 17, so the slice is 21 characters. The raw
     * string needs at least 34 characters, because for 33 characters mid is 16 and 16 + 17 > 33.
     */
    private fun decodeController(): String {
        val rawValue = LookupTable3.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.CONTROLLER)
        val end = mid + getEndOffset(EnvelopEnum.CONTROLLER)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.CONTROLLER)
    }

    private fun decodeCredentials(): String {
        val rawValue = LookupTable5.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.CREDENTIALS)
        val end = mid + getEndOffset(EnvelopEnum.CREDENTIALS)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.CREDENTIALS)
    }

    private fun decodeFirebase(): String {
        val rawValue = ConfigStrings2.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.FIREBASE)
        val end = mid + getEndOffset(EnvelopEnum.FIREBASE)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.FIREBASE)
    }

    /**
     * The start offset is 2 and the end offset is 20, so the slice is 22 characters. The end bound
     * is the binding one, so the raw string needs at least 39 characters: for 39, mid is 19 and
     * end is 39.
     */
    private fun decodeHd(): String {
        val rawValue = KeyedStringTableAlpha.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.HD)
        val end = mid + getEndOffset(EnvelopEnum.HD)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.HD)
    }

    private fun decodeHelper(): String {
        val rawValue = KeyedStringTableGamma.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.HELPER)
        val end = mid + getEndOffset(EnvelopEnum.HELPER)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.HELPER)
    }

    private fun decodeJb(): String {
        val rawValue = KeyedStringTableEpsilon.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.JB)
        val end = mid + getEndOffset(EnvelopEnum.JB)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.JB)
    }

    private fun decodeLive(): String {
        val rawValue = LookupTable6.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.LIVE)
        val end = mid + getEndOffset(EnvelopEnum.LIVE)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.LIVE)
    }

    private fun decodeNative(): String {
        val rawValue = ConfigStrings0.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.NATIVE)
        val end = mid + getEndOffset(EnvelopEnum.NATIVE)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.NATIVE)
    }

    private fun decodeNotification(): String {
        val rawValue = UrlTable.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.NOTIFICATION)
        val end = mid + getEndOffset(EnvelopEnum.NOTIFICATION)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.NOTIFICATION)
    }

    private fun decodePatel(): String {
        val rawValue = KeyTableD.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.PATEL)
        val end = mid + getEndOffset(EnvelopEnum.PATEL)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.PATEL)
    }

    /**
     * With a start offset of 19 and an end offset of 8, the slice is 27 characters. The raw string
     * needs at least 38 characters, so that mid is at least 19.
     */
    private fun decodeProduction(): String {
        val rawValue = KeyTableF.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.PRODUCTION)
        val end = mid + getEndOffset(EnvelopEnum.PRODUCTION)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.PRODUCTION)
    }

    private fun decodeQa(): String {
        val rawValue = KeyTableH.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.QA)
        val end = mid + getEndOffset(EnvelopEnum.QA)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.QA)
    }

    private fun decodeRelease(): String {
        val rawValue = ReleaseStringTable.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.RELEASE)
        val end = mid + getEndOffset(EnvelopEnum.RELEASE)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.RELEASE)
    }

    /**
     * With a start offset of 20 and an end offset of 5, the slice is 25 characters. The raw string
     * needs at least 40 characters, so that mid is at least 20.
     */
    private fun decodeSecret(): String {
        val rawValue = SecretStringTable.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.SECRET)
        val end = mid + getEndOffset(EnvelopEnum.SECRET)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.SECRET)
    }

    private fun decodeSnap(): String {
        val rawValue = LookupTable2.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.SNAP)
        val end = mid + getEndOffset(EnvelopEnum.SNAP)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.SNAP)
    }

    private fun decodeSport(): String {
        val rawValue = LookupTable4.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.SPORT)
        val end = mid + getEndOffset(EnvelopEnum.SPORT)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.SPORT)
    }

    private fun decodeStaging(): String {
        val rawValue = StagingStringTable.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.STAGING)
        val end = mid + getEndOffset(EnvelopEnum.STAGING)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.STAGING)
    }

    private fun decodeThief(): String {
        val rawValue = LookupTable7.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.THIEF)
        val end = mid + getEndOffset(EnvelopEnum.THIEF)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.THIEF)
    }

    /**
     * With start and end offsets of 20 and 10, the slice is 30 characters. For a raw length of 80,
     * the slice is characters 20 through 49.
     */
    private fun decodeTool(): String {
        val rawValue = KeyedStringTableBeta.getRawString(3198)
        val mid = getMidpoint(rawValue)
        val start = mid - getStartOffset(EnvelopEnum.TOOL)
        val end = mid + getEndOffset(EnvelopEnum.TOOL)
        val segment = rawValue.substring(start, end)
        return EnvelopSuffixRewriter.rewriteSuffixThird(segment, EnvelopEnum.TOOL)
    }

    /**
     * Gives the number of characters taken at and after the midpoint. The when is an expression
     * with no else branch, so adding a constant to EnvelopEnum stops compilation here until a case
     * is added.
     */
    private fun getEndOffset(enum: EnvelopEnum): Int {
        return when (enum) {
            EnvelopEnum.SECRET -> 5
            EnvelopEnum.SNAP -> 7
            EnvelopEnum.CREDENTIALS -> 20
            EnvelopEnum.FIREBASE -> 6
            EnvelopEnum.CONTROLLER -> 17
            EnvelopEnum.HD -> 20
            EnvelopEnum.STAGING -> 8
            EnvelopEnum.HELPER -> 17
            EnvelopEnum.QA -> 12
            EnvelopEnum.JB -> 16
            EnvelopEnum.NATIVE -> 20
            EnvelopEnum.SPORT -> 7
            EnvelopEnum.PRODUCTION -> 8
            EnvelopEnum.PATEL -> 11
            EnvelopEnum.RELEASE -> 10
            EnvelopEnum.TOOL -> 10
            EnvelopEnum.NOTIFICATION -> 15
            EnvelopEnum.THIEF -> 9
            EnvelopEnum.LIVE -> 18
            EnvelopEnum.API_CALLER -> 11

        }
    }

    /**
     * Integer division rounds down. For an odd length such as 61 the midpoint is 30, so the right
     * half is one character longer.
     */
    private fun getMidpoint(rawValue: String): Int {
        return rawValue.length / 2
    }


    /**
     * Gives the number of characters taken before the midpoint. Together with the matching end
     * offset it fixes both the slice width and its position, so changing either value shifts the
     * rewritten piece.
     */
    private fun getStartOffset(enumType: EnvelopEnum): Int {
        return when (enumType) {
            EnvelopEnum.SECRET -> 20
            EnvelopEnum.SNAP -> 6
            EnvelopEnum.CREDENTIALS -> 6
            EnvelopEnum.FIREBASE -> 8
            EnvelopEnum.CONTROLLER -> 4
            EnvelopEnum.HD -> 2
            EnvelopEnum.STAGING -> 2
            EnvelopEnum.HELPER -> 3
            EnvelopEnum.QA -> 13
            EnvelopEnum.JB -> 11
            EnvelopEnum.NATIVE -> 5
            EnvelopEnum.SPORT -> 9
            EnvelopEnum.PRODUCTION -> 19
            EnvelopEnum.PATEL -> 16
            EnvelopEnum.RELEASE -> 15
            EnvelopEnum.TOOL -> 20
            EnvelopEnum.NOTIFICATION -> 12
            EnvelopEnum.THIEF -> 17
            EnvelopEnum.LIVE -> 7
            EnvelopEnum.API_CALLER -> 10

        }
    }

}
