/*
 * Builds one string by cutting a fixed-width slice around the midpoint of the text that each of
 * twenty tables returns for key 4944. Each slice is passed with its EnvelopEnum entry to
 * EnvelopSuffixRewriter.rewriteSuffixSixth, and the results are joined in a fixed order. Every
 * part method follows the same steps: look up the text, find the midpoint with halfLength, then
 * take the substring from mid minus leftOffset to mid plus rightOffset. buildEnvelope runs all
 * parts once, caches the joined string in generatedEnvelope and strips spaces from it on each
 * call. Each table's text must be long enough for its entry's offsets, since a slice that runs
 * past either end throws.
 */
package app.envelope

import com.stream.sportshd.cricketswitch.EnvelopEnum

/**
 * Assembles the envelope from slices around the midpoint of the table strings stored
 * under key 4944.
 */
object EnvelopeBuilder3 {

    /**
     * Holds the joined parts before trimming and space removal. It stays null until a
     * buildEnvelope call in which every part returns, so a part that throws leaves it null and the
     * next call runs all parts again.
     */
    private var generatedEnvelope: String? = null

    /**
     * Reads from ConfigStrings6 and takes 7 characters before mid and 11 from mid, so the slice is
     * 18 characters long. For a 40-character text, mid is 20 and the slice is substring(13, 31).
     * The text needs at least 21 characters: a 21-character text gives mid 10 and exactly 11
     * characters from mid, while 20 characters would end the slice at 21 and throw.
     */
    private fun apiCallerPart(): String {
        val configText = ConfigStrings6.lookup(4944)
        val mid = halfLength(configText)
        // The end index is exclusive, so the slice covers leftOffset characters before mid and
        // rightOffset characters starting at mid. A start below zero or an end past the length
        // throws StringIndexOutOfBoundsException.
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.API_CALLER),
            mid + rightOffset(EnvelopEnum.API_CALLER)
        )
        // The same EnvelopEnum entry picks both the offsets and the rewrite, so changing one
        // entry's offsets alters only what rewriteSuffixSixth receives for that entry.
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.API_CALLER)
        return rewrite
    }

    /**
     * Slice of 4 + 16 = 20 characters; for a 50-character text, mid is 25 and the slice is
     * substring(21, 41). The text needs at least 31 characters.
     */
    private fun controllerPart(): String {
        val configText = LookupTable3.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.CONTROLLER),
            mid + rightOffset(EnvelopEnum.CONTROLLER)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.CONTROLLER)
        return rewrite
    }

    /**
     * Slice of 7 + 19 = 26 characters. The text needs at least 37 characters: mid 18 gives
     * substring(11, 37).
     */
    private fun credentialsPart(): String {
        val configText = LookupTable5.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.CREDENTIALS),
            mid + rightOffset(EnvelopEnum.CREDENTIALS)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.CREDENTIALS)
        return rewrite
    }

    /**
     * Returns the concatenated parts with all spaces removed; the parts are built once
     * and cached.
     */
    @JvmStatic
    fun buildEnvelope(): String {
        // Only the first call that completes builds the parts; later calls reuse the cached string
        // and call no part method.
        if (generatedEnvelope == null) {
            // The terms are evaluated left to right in a fixed order that differs from the order
            // the part methods are declared in. Reordering the terms changes the result, and the
            // first part that throws stops the build before the field is set.
            generatedEnvelope = apiCallerPart() +
                    controllerPart() +
                    credentialsPart() +
                    firebasePart() +
                    hdPart() +
                    helperPart() +
                    jbPart() +
                    livePart() +
                    nativePart() +
                    notificationPart() +
                    patelPart() +
                    productionPart() +
                    qaPart() +
                    releasePart() +
                    secretPart() +
                    snapPart() +
                    sportPart() +
                    stagingPart() +
                    thiefPart() +
                    toolPart()
        }

        // The assertion holds because the branch above has just set the field, or an earlier call
        // did. trim drops leading and trailing whitespace, then replace removes every remaining
        // U+0020 space; inner tabs or newlines stay. Both steps run on each call, because the
        // cached string still contains its spaces.
        return generatedEnvelope!!.trim().replace(" ", "")
    }

    /**
     * Takes 8 characters on each side of mid, 16 in all. A 16-character text is the shortest that
     * fits, since it gives substring(0, 16).
     */
    private fun firebasePart(): String {
        val configText = LookupTable8.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.FIREBASE),
            mid + rightOffset(EnvelopEnum.FIREBASE)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.FIREBASE)
        return rewrite
    }

    /**
     * Slice of 4 + 20 = 24 characters; 20 is the largest right offset here, so the text needs at
     * least 39 characters (mid 19, end 39).
     */
    private fun hdPart(): String {
        val configText = KeyedStringTableAlpha.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.HD),
            mid + rightOffset(EnvelopEnum.HD)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.HD)
        return rewrite
    }

    /**
     * Slice of 2 + 16 = 18 characters; the text needs at least 31 characters (mid 15, end 31).
     */
    private fun helperPart(): String {
        val configText = KeyedStringTableGamma.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.HELPER),
            mid + rightOffset(EnvelopEnum.HELPER)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.HELPER)
        return rewrite
    }

    /**
     * Slice of 12 + 15 = 27 characters; the text needs at least 29 characters (mid 14,
     * substring(2, 29)).
     */
    private fun jbPart(): String {
        val configText = KeyedStringTableEpsilon.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.JB),
            mid + rightOffset(EnvelopEnum.JB)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.JB)
        return rewrite
    }

    /**
     * Number of characters taken before the midpoint for the given part.
     */
    private fun leftOffset(key: EnvelopEnum): Int {
        // The when is an expression without else, so it must name every EnvelopEnum entry; adding
        // an entry stops compilation until it has a value here and in rightOffset. The values run
        // from 2 for HELPER to 19 for PRODUCTION.
        val offset = when (key) {
            EnvelopEnum.API_CALLER, EnvelopEnum.CREDENTIALS, EnvelopEnum.NATIVE -> 7
            EnvelopEnum.CONTROLLER, EnvelopEnum.HD -> 4
            EnvelopEnum.FIREBASE -> 8
            EnvelopEnum.HELPER -> 2
            EnvelopEnum.JB -> 12
            EnvelopEnum.LIVE -> 9
            EnvelopEnum.NOTIFICATION -> 13
            EnvelopEnum.PATEL, EnvelopEnum.RELEASE -> 15
            EnvelopEnum.PRODUCTION -> 19
            EnvelopEnum.QA, EnvelopEnum.SECRET -> 16
            EnvelopEnum.SNAP -> 5
            EnvelopEnum.SPORT, EnvelopEnum.STAGING -> 6
            EnvelopEnum.THIEF -> 17
            EnvelopEnum.TOOL -> 18
        }

        return offset
    }

    /**
     * Slice of 9 + 14 = 23 characters; the text needs at least 27 characters (mid 13, substring(4,
     * 27)).
     */
    private fun livePart(): String {
        val configText = ConfigStrings2.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.LIVE),
            mid + rightOffset(EnvelopEnum.LIVE)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.LIVE)
        return rewrite
    }

    /**
     * Uses the same offsets as CREDENTIALS, so the slice is 26 characters and the text needs at
     * least 37 characters.
     */
    private fun nativePart(): String {
        val configText = ConfigStrings0.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.NATIVE),
            mid + rightOffset(EnvelopEnum.NATIVE)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.NATIVE)
        return rewrite
    }

    /**
     * Takes 13 characters on each side of mid; a 26-character text gives substring(0, 26).
     */
    private fun notificationPart(): String {
        val configText = UrlTable.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.NOTIFICATION),
            mid + rightOffset(EnvelopEnum.NOTIFICATION)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.NOTIFICATION)
        return rewrite
    }

    /**
     * Slice of 15 + 12 = 27 characters. The left side governs here, so the text needs at least 30
     * characters (mid 15, start 0).
     */
    private fun patelPart(): String {
        val configText = KeyTableD.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.PATEL),
            mid + rightOffset(EnvelopEnum.PATEL)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.PATEL)
        return rewrite
    }

    /**
     * Slice of 19 + 5 = 24 characters; the text needs at least 38 characters so that mid reaches
     * 19.
     */
    private fun productionPart(): String {
        val configText = KeyTableF.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.PRODUCTION),
            mid + rightOffset(EnvelopEnum.PRODUCTION)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.PRODUCTION)
        return rewrite
    }

    /**
     * Slice of 16 + 5 = 21 characters; the text needs at least 32 characters (mid 16, start 0).
     */
    private fun qaPart(): String {
        val configText = KeyTableH.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.QA),
            mid + rightOffset(EnvelopEnum.QA)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.QA)
        return rewrite
    }

    /**
     * Shares the PATEL offsets, so the slice is 27 characters and the text needs at least 30
     * characters.
     */
    private fun releasePart(): String {
        val configText = StringTableP0.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.RELEASE),
            mid + rightOffset(EnvelopEnum.RELEASE)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.RELEASE)
        return rewrite
    }

    /**
     * Number of characters taken from the midpoint onwards for the given part.
     */
    private fun rightOffset(key: EnvelopEnum): Int {
        // Also an exhaustive when over EnvelopEnum. The values run from 5 to 20, and each slice is
        // leftOffset plus this value in length.
        val size = when (key) {
            EnvelopEnum.API_CALLER, EnvelopEnum.SNAP -> 11
            EnvelopEnum.CONTROLLER, EnvelopEnum.HELPER -> 16
            EnvelopEnum.CREDENTIALS, EnvelopEnum.NATIVE, EnvelopEnum.TOOL -> 19
            EnvelopEnum.FIREBASE -> 8
            EnvelopEnum.HD -> 20
            EnvelopEnum.JB, EnvelopEnum.STAGING -> 15
            EnvelopEnum.LIVE -> 14
            EnvelopEnum.NOTIFICATION -> 13
            EnvelopEnum.PATEL, EnvelopEnum.RELEASE -> 12
            EnvelopEnum.PRODUCTION, EnvelopEnum.QA -> 5
            EnvelopEnum.SECRET, EnvelopEnum.SPORT, EnvelopEnum.THIEF -> 9
        }

        return size
    }

    /**
     * Slice of 16 + 9 = 25 characters; the text needs at least 32 characters.
     */
    private fun secretPart(): String {
        val configText = StringTableR0.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.SECRET),
            mid + rightOffset(EnvelopEnum.SECRET)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.SECRET)
        return rewrite
    }

    /**
     * Slice of 5 + 11 = 16 characters; the text needs at least 21 characters (mid 10, substring(5,
     * 21)).
     */
    private fun snapPart(): String {
        val configText = LookupTable2.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.SNAP),
            mid + rightOffset(EnvelopEnum.SNAP)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.SNAP)
        return rewrite
    }

    /**
     * Slice of 6 + 9 = 15 characters; the text needs at least 17 characters (mid 8, substring(2,
     * 17)).
     */
    private fun sportPart(): String {
        val configText = LookupTable4.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.SPORT),
            mid + rightOffset(EnvelopEnum.SPORT)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.SPORT)
        return rewrite
    }

    /**
     * Slice of 6 + 15 = 21 characters; the text needs at least 29 characters.
     */
    private fun stagingPart(): String {
        val configText = LookupTable6.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.STAGING),
            mid + rightOffset(EnvelopEnum.STAGING)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.STAGING)
        return rewrite
    }

    /**
     * Slice of 17 + 9 = 26 characters; the text needs at least 34 characters.
     */
    private fun thiefPart(): String {
        val configText = LookupTable7.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.THIEF),
            mid + rightOffset(EnvelopEnum.THIEF)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.THIEF)
        return rewrite
    }

    /**
     * The longest slice in this file, 18 + 19 = 37 characters; a 37-character text gives mid 18
     * and substring(0, 37).
     */
    private fun toolPart(): String {
        val configText = KeyedStringTableBeta.lookup(4944)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.TOOL),
            mid + rightOffset(EnvelopEnum.TOOL)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixSixth(slice, EnvelopEnum.TOOL)
        return rewrite
    }

    /**
     * Integer division rounds down, so an odd length puts the extra character on the right: a
     * 21-character text gives 10, leaving 11 characters from mid onward.
     */
    private fun halfLength(value: String): Int = value.length / 2
}
