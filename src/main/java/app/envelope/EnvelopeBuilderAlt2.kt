/*
 * Builds one string the same way as the key-4944 builder, reading each EnvelopEnum entry from the
 * same table with key 4981, but with its own offsets and EnvelopSuffixRewriter.rewriteSuffixNinth
 * as the rewrite. Each part looks up its text, finds the midpoint, cuts leftOffset characters
 * before it and rightOffset characters from it, and rewrites the slice. buildEnvelope joins the
 * twenty parts once in a fixed order, caches the result and removes spaces on each call. A text
 * too short for its entry's offsets makes substring throw, which aborts the build.
 */
package app.envelope

import com.stream.sportshd.cricketswitch.EnvelopEnum

/**
 * Assembles the envelope from slices around the midpoint of the table strings stored
 * under key 4981.
 */
object EnvelopeBuilderAlt2 {

    /**
     * Stays null until every part has returned once; after an exception it stays null, so the next
     * buildEnvelope call rebuilds from the first part.
     */
    private var generatedEnvelope: String? = null

    /**
     * Slice of 9 + 12 = 21 characters; for a 40-character text, mid is 20 and the slice is
     * substring(11, 32). The text needs at least 23 characters (mid 11, end 23).
     */
    private fun apiCallerPart(): String {
        val configText = ConfigStrings6.lookup(4981)
        val mid = halfLength(configText)
        // The end index is exclusive; a start below zero or an end past the text length throws
        // StringIndexOutOfBoundsException.
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.API_CALLER),
            mid + rightOffset(EnvelopEnum.API_CALLER)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.API_CALLER)
        return rewrite
    }

    /**
     * Slice of 3 + 21 = 24 characters; 21 is the largest right offset here, so the text needs at
     * least 41 characters (mid 20, end 41).
     */
    private fun controllerPart(): String {
        val configText = LookupTable3.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.CONTROLLER),
            mid + rightOffset(EnvelopEnum.CONTROLLER)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.CONTROLLER)
        return rewrite
    }

    /**
     * Slice of 5 + 21 = 26 characters; the text also needs at least 41 characters.
     */
    private fun credentialsPart(): String {
        val configText = LookupTable5.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.CREDENTIALS),
            mid + rightOffset(EnvelopEnum.CREDENTIALS)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.CREDENTIALS)
        return rewrite
    }

    /**
     * Returns the concatenated parts with all spaces removed; the parts are built once
     * and cached.
     */
    @JvmStatic
    fun buildEnvelope(): String {
        // Later calls skip every table lookup and rewrite, and return the stored join.
        if (generatedEnvelope == null) {
            // The term order is fixed and differs from declaration order; moving a term changes
            // the output. Evaluation is left to right, so a throwing part stops the remaining
            // parts.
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

        // The cache keeps the spaces, so trim and the removal of every U+0020 space are repeated
        // on each call; whitespace other than plain spaces inside the string remains.
        return generatedEnvelope!!.trim().replace(" ", "")
    }

    /**
     * Takes 8 characters on each side of mid; 16 characters is the shortest text that fits.
     */
    private fun firebasePart(): String {
        val configText = LookupTable8.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.FIREBASE),
            mid + rightOffset(EnvelopEnum.FIREBASE)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.FIREBASE)
        return rewrite
    }

    /**
     * Slice of 5 + 19 = 24 characters; the text needs at least 37 characters.
     */
    private fun hdPart(): String {
        val configText = KeyedStringTableAlpha.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.HD),
            mid + rightOffset(EnvelopEnum.HD)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.HD)
        return rewrite
    }

    /**
     * Slice of 9 + 14 = 23 characters; the text needs at least 27 characters (mid 13, substring(4,
     * 27)).
     */
    private fun helperPart(): String {
        val configText = KeyedStringTableGamma.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.HELPER),
            mid + rightOffset(EnvelopEnum.HELPER)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.HELPER)
        return rewrite
    }

    /**
     * Slice of 11 + 14 = 25 characters; the text needs at least 27 characters.
     */
    private fun jbPart(): String {
        val configText = KeyedStringTableEpsilon.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.JB),
            mid + rightOffset(EnvelopEnum.JB)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.JB)
        return rewrite
    }

    /**
     * Number of characters taken before the midpoint for the given part.
     */
    private fun leftOffset(key: EnvelopEnum): Int {
        // Exhaustive over EnvelopEnum without else, so a new entry needs a branch here and in
        // rightOffset before the code compiles. The values run from 3 for CONTROLLER to 19 for
        // SECRET.
        val offset = when (key) {
            EnvelopEnum.API_CALLER, EnvelopEnum.HELPER, EnvelopEnum.LIVE, EnvelopEnum.SPORT -> 9
            EnvelopEnum.CONTROLLER -> 3
            EnvelopEnum.CREDENTIALS, EnvelopEnum.HD -> 5
            EnvelopEnum.FIREBASE, EnvelopEnum.NATIVE, EnvelopEnum.THIEF -> 8
            EnvelopEnum.JB -> 11
            EnvelopEnum.NOTIFICATION -> 12
            EnvelopEnum.PATEL, EnvelopEnum.TOOL -> 15
            EnvelopEnum.PRODUCTION -> 17
            EnvelopEnum.QA -> 18
            EnvelopEnum.RELEASE -> 16
            EnvelopEnum.SECRET -> 19
            EnvelopEnum.SNAP -> 7
            EnvelopEnum.STAGING -> 13
        }

        return offset
    }

    /**
     * Same offsets as HELPER: 23 characters, from a text of at least 27.
     */
    private fun livePart(): String {
        val configText = ConfigStrings2.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.LIVE),
            mid + rightOffset(EnvelopEnum.LIVE)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.LIVE)
        return rewrite
    }

    /**
     * Slice of 8 + 19 = 27 characters; the text needs at least 37 characters.
     */
    private fun nativePart(): String {
        val configText = ConfigStrings0.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.NATIVE),
            mid + rightOffset(EnvelopEnum.NATIVE)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.NATIVE)
        return rewrite
    }

    /**
     * Slice of 12 + 15 = 27 characters; the text needs at least 29 characters (mid 14,
     * substring(2, 29)).
     */
    private fun notificationPart(): String {
        val configText = UrlTable.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.NOTIFICATION),
            mid + rightOffset(EnvelopEnum.NOTIFICATION)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.NOTIFICATION)
        return rewrite
    }

    /**
     * Slice of 15 + 11 = 26 characters; the left side governs, so the text needs at least 30
     * characters.
     */
    private fun patelPart(): String {
        val configText = KeyTableD.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.PATEL),
            mid + rightOffset(EnvelopEnum.PATEL)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.PATEL)
        return rewrite
    }

    /**
     * The longest slice here, 17 + 18 = 35 characters; a 35-character text gives mid 17 and
     * substring(0, 35).
     */
    private fun productionPart(): String {
        val configText = KeyTableF.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.PRODUCTION),
            mid + rightOffset(EnvelopEnum.PRODUCTION)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.PRODUCTION)
        return rewrite
    }

    /**
     * Slice of 18 + 8 = 26 characters; the text needs at least 36 characters.
     */
    private fun qaPart(): String {
        val configText = KeyTableH.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.QA),
            mid + rightOffset(EnvelopEnum.QA)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.QA)
        return rewrite
    }

    /**
     * Slice of 16 + 13 = 29 characters; the text needs at least 32 characters.
     */
    private fun releasePart(): String {
        val configText = StringTableP0.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.RELEASE),
            mid + rightOffset(EnvelopEnum.RELEASE)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.RELEASE)
        return rewrite
    }

    /**
     * Number of characters taken from the midpoint onwards for the given part.
     */
    private fun rightOffset(key: EnvelopEnum): Int {
        // The values run from 4 for THIEF to 21; each slice is leftOffset plus this value in
        // length.
        val size = when (key) {
            EnvelopEnum.API_CALLER, EnvelopEnum.SNAP, EnvelopEnum.TOOL -> 12
            EnvelopEnum.CONTROLLER, EnvelopEnum.CREDENTIALS -> 21
            EnvelopEnum.FIREBASE, EnvelopEnum.QA -> 8
            EnvelopEnum.HD, EnvelopEnum.NATIVE -> 19
            EnvelopEnum.HELPER, EnvelopEnum.JB, EnvelopEnum.LIVE -> 14
            EnvelopEnum.NOTIFICATION -> 15
            EnvelopEnum.PATEL -> 11
            EnvelopEnum.PRODUCTION -> 18
            EnvelopEnum.RELEASE, EnvelopEnum.STAGING -> 13
            EnvelopEnum.SECRET -> 7
            EnvelopEnum.SPORT -> 9
            EnvelopEnum.THIEF -> 4
        }

        return size
    }

    /**
     * Slice of 19 + 7 = 26 characters; the text needs at least 38 characters so that mid reaches
     * 19.
     */
    private fun secretPart(): String {
        val configText = StringTableR0.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.SECRET),
            mid + rightOffset(EnvelopEnum.SECRET)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.SECRET)
        return rewrite
    }

    /**
     * Slice of 7 + 12 = 19 characters; the text needs at least 23 characters.
     */
    private fun snapPart(): String {
        val configText = LookupTable2.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.SNAP),
            mid + rightOffset(EnvelopEnum.SNAP)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.SNAP)
        return rewrite
    }

    /**
     * Takes 9 characters on each side of mid; an 18-character text is the shortest that fits.
     */
    private fun sportPart(): String {
        val configText = LookupTable4.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.SPORT),
            mid + rightOffset(EnvelopEnum.SPORT)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.SPORT)
        return rewrite
    }

    /**
     * Takes 13 characters on each side of mid; the text needs at least 26 characters.
     */
    private fun stagingPart(): String {
        val configText = LookupTable6.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.STAGING),
            mid + rightOffset(EnvelopEnum.STAGING)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.STAGING)
        return rewrite
    }

    /**
     * The shortest slice here, 8 + 4 = 12 characters; the text needs at least 16 characters (mid
     * 8, substring(0, 12)).
     */
    private fun thiefPart(): String {
        val configText = LookupTable7.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.THIEF),
            mid + rightOffset(EnvelopEnum.THIEF)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.THIEF)
        return rewrite
    }

    /**
     * Slice of 15 + 12 = 27 characters; the text needs at least 30 characters.
     */
    private fun toolPart(): String {
        val configText = KeyedStringTableBeta.lookup(4981)
        val mid = halfLength(configText)
        val slice = configText.substring(
            mid - leftOffset(EnvelopEnum.TOOL),
            mid + rightOffset(EnvelopEnum.TOOL)
        )
        val rewrite = EnvelopSuffixRewriter
            .rewriteSuffixNinth(slice, EnvelopEnum.TOOL)
        return rewrite
    }

    /**
     * Rounds down, so for an odd length the right side gets one more character than the left.
     */
    private fun halfLength(value: String): Int = value.length / 2
}
