/*
 * Rewrites a string according to an EnvelopEnum value, using nine stateless functions that each
 * hold their own table with one branch per enum constant. Every branch first checks whether the
 * input ends with a given suffix. Only then does it call String.replace, which substitutes every
 * occurrence of a substring across the whole string, not just the trailing one. Otherwise the
 * input reference itself is returned. The object has no fields, so calls share no state, and any
 * sequencing of the nine functions is left to callers. Each when is an expression over the enum
 * with no else branch, so a new EnvelopEnum constant stops compilation until all nine functions
 * gain a branch.
 */
package app.envelope

import com.stream.sportshd.cricketswitch.EnvelopEnum

// Per-type character substitution tables; each variant applies its own mapping for the given envelope type.
object EnvelopSuffixRewriter {

    /**
     * The result comes from one lookup on type followed by at most one replace call; nothing is
     * cached between calls. Both endsWith and replace are used with their default case-sensitive
     * matching, so with QA the input "QU" is returned untouched because it ends with "U", not "u".
     * An empty source never ends with a one-character suffix, so every branch returns it
     * unchanged.
     */
    fun rewriteSuffixFirst(source: String, type: EnvelopEnum): String = when (type) {
        // The guard looks only at the last character, but replace rewrites the whole string.
        // Worked example: "usu" ends with "u", so both u's become "l" and the result is "lsl". By
        // contrast "uus" does not end with "u" and comes back unchanged, even though it holds two
        // u's.
        EnvelopEnum.QA -> if (source.endsWith("u")) source.replace("u", "l") else source
        EnvelopEnum.LIVE -> if (source.endsWith("0")) source.replace("0", "8") else source
        EnvelopEnum.RELEASE -> if (source.endsWith("b")) source.replace("b", "g") else source
        EnvelopEnum.PRODUCTION -> if (source.endsWith("x")) source.replace("x", "d") else source
        EnvelopEnum.STAGING -> if (source.endsWith("k")) source.replace("k", "o") else source
        EnvelopEnum.FIREBASE -> if (source.endsWith("f")) source.replace("f", "z") else source
        EnvelopEnum.NATIVE -> if (source.endsWith("2")) source.replace("2", "6") else source
        EnvelopEnum.THIEF -> if (source.endsWith("d")) source.replace("d", "w") else source
        EnvelopEnum.SPORT -> if (source.endsWith("z")) source.replace("z", "a") else source
        // Several constants test the same suffix but map it differently, so the enum value alone
        // decides the output. With "du", the QA branch above gives "dl" while this branch gives
        // "d6".
        EnvelopEnum.HD -> if (source.endsWith("u")) source.replace("u", "6") else source
        EnvelopEnum.PATEL -> if (source.endsWith("f")) source.replace("f", "t") else source
        EnvelopEnum.TOOL -> if (source.endsWith("v")) source.replace("w", "w") else source
        EnvelopEnum.CONTROLLER -> if (source.endsWith("e")) source.replace("e", "1") else source
        EnvelopEnum.CREDENTIALS -> if (source.endsWith("a")) source.replace("a", "9") else source
        EnvelopEnum.SNAP -> if (source.endsWith("t")) source.replace("t", "j") else source
        EnvelopEnum.SECRET -> if (source.endsWith("p")) source.replace("p", "q") else source
        EnvelopEnum.NOTIFICATION -> if (source.endsWith("i")) source.replace("i", "k") else source
        EnvelopEnum.JB -> if (source.endsWith("m")) source.replace("m", "n") else source
        EnvelopEnum.HELPER -> if (source.endsWith("c")) source.replace("c", "y") else source
        // This branch tests the same "d" suffix as an earlier branch in this function but
        // substitutes "g". Worked example: "dad" becomes "gag" here, whereas the earlier "d"
        // branch turns it into "waw".
        EnvelopEnum.API_CALLER -> if (source.endsWith("d")) source.replace("d", "g") else source
    }

    /**
     * Many replacements in this table are longer than the substring they replace, so the output
     * can be longer than the input. The growth is the number of occurrences times the extra
     * characters of that branch's replacement.
     */
    fun rewriteSuffixSecond(source: String, type: EnvelopEnum): String = when (type) {
        // Worked example of growth: "ll" ends with "l", both l's become "d2", and the
        // two-character input returns as the four-character "d2d2".
        EnvelopEnum.QA -> if (source.endsWith("l")) source.replace("l", "d2") else source
        EnvelopEnum.LIVE -> if (source.endsWith("1")) source.replace("1", "5o") else source
        EnvelopEnum.RELEASE -> if (source.endsWith("a")) source.replace("a", "gt") else source
        EnvelopEnum.PRODUCTION -> if (source.endsWith("o")) source.replace("o", "d3d") else source
        EnvelopEnum.STAGING -> if (source.endsWith("m")) source.replace("m", "io") else source
        // In this branch the guard is the two-character suffix "gm", while only "g" is replaced.
        // So "agm" becomes "ahhf1m", keeping the trailing "m". Meanwhile "gag" is returned
        // unchanged because it does not end with "gm", even though it contains g's.
        EnvelopEnum.FIREBASE -> if (source.endsWith("gm")) source.replace("g", "hhf1") else source
        EnvelopEnum.NATIVE -> if (source.endsWith("7")) source.replace("7", "cdc") else source
        EnvelopEnum.THIEF -> if (source.endsWith("e")) source.replace("e", "a") else source
        EnvelopEnum.SPORT -> if (source.endsWith("x")) source.replace("x", "m") else source
        EnvelopEnum.HD -> if (source.endsWith("t")) source.replace("t", "bb") else source
        EnvelopEnum.PATEL -> if (source.endsWith("t")) source.replace("t", "bg") else source
        EnvelopEnum.TOOL -> if (source.endsWith("e")) source.replace("e", "g") else source
        EnvelopEnum.CONTROLLER -> if (source.endsWith("f")) source.replace("f", "jj") else source
        EnvelopEnum.CREDENTIALS -> if (source.endsWith("c")) source.replace("c", "55") else source
        EnvelopEnum.SNAP -> if (source.endsWith("j")) source.replace("j", "bh") else source
        EnvelopEnum.SECRET -> if (source.endsWith("q")) source.replace("q", "sg") else source
        EnvelopEnum.NOTIFICATION -> if (source.endsWith("j")) source.replace("j", "12") else source
        EnvelopEnum.JB -> if (source.endsWith("g")) source.replace("g", "io") else source
        EnvelopEnum.HELPER -> if (source.endsWith("k")) source.replace("k", "g") else source
        EnvelopEnum.API_CALLER -> if (source.endsWith("x")) source.replace("x", "q") else source
    }

    /**
     * Several single-character mappings here send a letter to one that may already be in the
     * string, so different inputs can produce the same output and the original cannot always be
     * recovered from the result.
     */
    fun rewriteSuffixThird(source: String, type: EnvelopEnum): String = when (type) {
        // Worked example of two inputs colliding: "cl" ends with "l" and becomes "cc", and "lcl"
        // becomes "ccc". Any l's mixed with c's lose their distinction after this call.
        EnvelopEnum.QA -> if (source.endsWith("l")) source.replace("l", "c") else source
        EnvelopEnum.LIVE -> if (source.endsWith("1")) source.replace("1", "7") else source
        EnvelopEnum.RELEASE -> if (source.endsWith("a")) source.replace("a", "s") else source
        EnvelopEnum.PRODUCTION -> if (source.endsWith("y")) source.replace("y", "o") else source
        EnvelopEnum.STAGING -> if (source.endsWith("m")) source.replace("m", "i") else source
        EnvelopEnum.FIREBASE -> if (source.endsWith("g")) source.replace("g", "hj") else source
        EnvelopEnum.NATIVE -> if (source.endsWith("3")) source.replace("3", "ui") else source
        EnvelopEnum.THIEF -> if (source.endsWith("e")) source.replace("e", "d") else source
        EnvelopEnum.SPORT -> if (source.endsWith("x")) source.replace("x", "b") else source
        EnvelopEnum.HD -> if (source.endsWith("t")) source.replace("t", "4") else source
        EnvelopEnum.PATEL -> if (source.endsWith("t")) source.replace("t", "n") else source
        EnvelopEnum.TOOL -> if (source.endsWith("w")) source.replace("w", "o") else source
        EnvelopEnum.CONTROLLER -> if (source.endsWith("f")) source.replace("f", "hj") else source
        EnvelopEnum.CREDENTIALS -> if (source.endsWith("b")) source.replace("b", "98") else source
        EnvelopEnum.SNAP -> if (source.endsWith("j")) source.replace("j", "o") else source
        EnvelopEnum.SECRET -> if (source.endsWith("q")) source.replace("q", "e") else source
        EnvelopEnum.NOTIFICATION -> if (source.endsWith("j")) source.replace("j", "p") else source
        EnvelopEnum.JB -> if (source.endsWith("n")) source.replace("n", "k") else source
        EnvelopEnum.HELPER -> if (source.endsWith("d")) source.replace("d", "z") else source
        EnvelopEnum.API_CALLER -> if (source.endsWith("g")) source.replace("g", "j") else source
    }

    /**
     * Every branch of this function has the same suffix test and the same replacement as the
     * matching branch of rewriteSuffixSecond, so both return equal results for any input. Editing
     * one table does not change the other.
     */
    fun rewriteSuffixFourth(source: String, type: EnvelopEnum): String = when (type) {
        EnvelopEnum.QA -> if (source.endsWith("l")) source.replace("l", "d2") else source
        EnvelopEnum.LIVE -> if (source.endsWith("1")) source.replace("1", "5o") else source
        EnvelopEnum.RELEASE -> if (source.endsWith("a")) source.replace("a", "gt") else source
        EnvelopEnum.PRODUCTION -> if (source.endsWith("o")) source.replace("o", "d3d") else source
        EnvelopEnum.STAGING -> if (source.endsWith("m")) source.replace("m", "io") else source
        EnvelopEnum.FIREBASE -> if (source.endsWith("gm")) source.replace("g", "hhf1") else source
        EnvelopEnum.NATIVE -> if (source.endsWith("7")) source.replace("7", "cdc") else source
        EnvelopEnum.THIEF -> if (source.endsWith("e")) source.replace("e", "a") else source
        EnvelopEnum.SPORT -> if (source.endsWith("x")) source.replace("x", "m") else source
        EnvelopEnum.HD -> if (source.endsWith("t")) source.replace("t", "bb") else source
        EnvelopEnum.PATEL -> if (source.endsWith("t")) source.replace("t", "bg") else source
        EnvelopEnum.TOOL -> if (source.endsWith("e")) source.replace("e", "g") else source
        EnvelopEnum.CONTROLLER -> if (source.endsWith("f")) source.replace("f", "jj") else source
        EnvelopEnum.CREDENTIALS -> if (source.endsWith("c")) source.replace("c", "55") else source
        EnvelopEnum.SNAP -> if (source.endsWith("j")) source.replace("j", "bh") else source
        EnvelopEnum.SECRET -> if (source.endsWith("q")) source.replace("q", "sg") else source
        EnvelopEnum.NOTIFICATION -> if (source.endsWith("j")) source.replace("j", "12") else source
        EnvelopEnum.JB -> if (source.endsWith("g")) source.replace("g", "io") else source
        EnvelopEnum.HELPER -> if (source.endsWith("k")) source.replace("k", "g") else source
        EnvelopEnum.API_CALLER -> if (source.endsWith("x")) source.replace("x", "q") else source
    }

    /**
     * As in the other tables, the result depends only on source and type. The guard is evaluated
     * once on the original source, before any replacement, and is never re-checked against the
     * rewritten string.
     */
    fun rewriteSuffixFifth(source: String, type: EnvelopEnum): String = when (type) {
        EnvelopEnum.QA -> if (source.endsWith("l")) source.replace("l", "j") else source
        EnvelopEnum.LIVE -> if (source.endsWith("1")) source.replace("1", "g6") else source
        EnvelopEnum.RELEASE -> if (source.endsWith("a")) source.replace("e", "v") else source
        // Worked example: "oo" ends with "o", and each "o" expands to four characters, so the
        // two-character input becomes the eight-character "hgthhgth".
        EnvelopEnum.PRODUCTION -> if (source.endsWith("o")) source.replace("o", "hgth") else source
        EnvelopEnum.STAGING -> if (source.endsWith("m")) source.replace("m", "i") else source
        // String.replace scans left to right and does not rescan the text it has just inserted. So
        // although "gh" itself contains "g", "agm" becomes "aghm" in a single pass rather than
        // growing without end.
        EnvelopEnum.FIREBASE -> if (source.endsWith("gm")) source.replace("g", "gh") else source
        EnvelopEnum.NATIVE -> if (source.endsWith("7")) source.replace("3", "6") else source
        EnvelopEnum.THIEF -> if (source.endsWith("e")) source.replace("e", "12") else source
        EnvelopEnum.SPORT -> if (source.endsWith("x")) source.replace("x", "vg") else source
        EnvelopEnum.HD -> if (source.endsWith("t")) source.replace("t", "n") else source
        EnvelopEnum.PATEL -> if (source.endsWith("t")) source.replace("t", "h7") else source
        EnvelopEnum.TOOL -> if (source.endsWith("e")) source.replace("e", "vg") else source
        EnvelopEnum.CONTROLLER -> if (source.endsWith("f")) source.replace("f", "ya") else source
        EnvelopEnum.CREDENTIALS -> if (source.endsWith("c")) source.replace("c", "43") else source
        EnvelopEnum.SNAP -> if (source.endsWith("j")) source.replace("j", "hj") else source
        EnvelopEnum.SECRET -> if (source.endsWith("q")) source.replace("q", "n") else source
        EnvelopEnum.NOTIFICATION -> if (source.endsWith("j")) source.replace("j", "6") else source
        EnvelopEnum.JB -> if (source.endsWith("g")) source.replace("g", "ut") else source
        EnvelopEnum.HELPER -> if (source.endsWith("k")) source.replace("k", "as") else source
        EnvelopEnum.API_CALLER -> if (source.endsWith("x")) source.replace("x", "gh") else source
    }

    /**
     * Most branches here swap one character for one character, so output length equals input
     * length in those cases. Worked example: "tat" with HD becomes "0a0", still three characters
     * long.
     */
    fun rewriteSuffixSixth(source: String, type: EnvelopEnum): String = when (type) {
        EnvelopEnum.QA -> if (source.endsWith("l")) source.replace("l", "s") else source
        EnvelopEnum.LIVE -> if (source.endsWith("1")) source.replace("1", "9") else source
        EnvelopEnum.RELEASE -> if (source.endsWith("a")) source.replace("a", "k") else source
        EnvelopEnum.PRODUCTION -> if (source.endsWith("y")) source.replace("y", "o") else source
        EnvelopEnum.STAGING -> if (source.endsWith("m")) source.replace("m", "v") else source
        EnvelopEnum.FIREBASE -> if (source.endsWith("g")) source.replace("g", "d") else source
        EnvelopEnum.NATIVE -> if (source.endsWith("3")) source.replace("3", "5") else source
        EnvelopEnum.THIEF -> if (source.endsWith("e")) source.replace("e", "w") else source
        EnvelopEnum.SPORT -> if (source.endsWith("x")) source.replace("x", "a") else source
        // The replacement is the digit "0", so a string such as "tat" leaves this call ending in a
        // digit rather than in "t". A repeated call with HD therefore returns it unchanged.
        EnvelopEnum.HD -> if (source.endsWith("t")) source.replace("t", "0") else source
        EnvelopEnum.PATEL -> if (source.endsWith("t")) source.replace("t", "o") else source
        EnvelopEnum.TOOL -> if (source.endsWith("w")) source.replace("w", "z") else source
        EnvelopEnum.CONTROLLER -> if (source.endsWith("f")) source.replace("f", "f") else source
        EnvelopEnum.CREDENTIALS -> if (source.endsWith("b")) source.replace("b", "9") else source
        EnvelopEnum.SNAP -> if (source.endsWith("j")) source.replace("j", "b") else source
        EnvelopEnum.SECRET -> if (source.endsWith("q")) source.replace("q", "g") else source
        EnvelopEnum.NOTIFICATION -> if (source.endsWith("j")) source.replace("j", "n") else source
        EnvelopEnum.JB -> if (source.endsWith("n")) source.replace("n", "n") else source
        EnvelopEnum.HELPER -> if (source.endsWith("d")) source.replace("d", "g") else source
        EnvelopEnum.API_CALLER -> if (source.endsWith("g")) source.replace("g", "o") else source
    }

    /**
     * The suffix test and the replaced substring come from the same branch, and the output can end
     * in any character. Because of that, calling a function twice with the same type is not
     * guaranteed to match calling it once.
     */
    fun rewriteSuffixSeventh(source: String, type: EnvelopEnum): String = when (type) {
        EnvelopEnum.QA -> if (source.endsWith("l")) source.replace("h", "f") else source
        EnvelopEnum.LIVE -> if (source.endsWith("1")) source.replace("1", "3d") else source
        EnvelopEnum.RELEASE -> if (source.endsWith("a")) source.replace("b", "u") else source
        EnvelopEnum.PRODUCTION -> if (source.endsWith("o")) source.replace("p", "i") else source
        // Worked example: "mam" ends with "m", both m's become "t", and the result "tat" no longer
        // ends with "m". A second call with STAGING would therefore leave it as is.
        EnvelopEnum.STAGING -> if (source.endsWith("m")) source.replace("m", "t") else source
        EnvelopEnum.FIREBASE -> if (source.endsWith("gm")) source.replace("g", "dd") else source
        EnvelopEnum.NATIVE -> if (source.endsWith("7")) source.replace("3", "5g") else source
        EnvelopEnum.THIEF -> if (source.endsWith("e")) source.replace("e", "b") else source
        EnvelopEnum.SPORT -> if (source.endsWith("x")) source.replace("x", "iz") else source
        EnvelopEnum.HD -> if (source.endsWith("t")) source.replace("t", "j") else source
        EnvelopEnum.PATEL -> if (source.endsWith("t")) source.replace("t", "g6") else source
        EnvelopEnum.TOOL -> if (source.endsWith("e")) source.replace("e", "k") else source
        EnvelopEnum.CONTROLLER -> if (source.endsWith("f")) source.replace("f", "jk") else source
        EnvelopEnum.CREDENTIALS -> if (source.endsWith("c")) source.replace("b", "3") else source
        EnvelopEnum.SNAP -> if (source.endsWith("j")) source.replace("j", "r5") else source
        EnvelopEnum.SECRET -> if (source.endsWith("q")) source.replace("f", "v") else source
        EnvelopEnum.NOTIFICATION -> if (source.endsWith("j")) source.replace("j", "d") else source
        EnvelopEnum.JB -> if (source.endsWith("g")) source.replace("n", "uj") else source
        EnvelopEnum.HELPER -> if (source.endsWith("k")) source.replace("d", "d") else source
        EnvelopEnum.API_CALLER -> if (source.endsWith("x")) source.replace("g", "i") else source
    }

    /**
     * The table shape matches the others: a suffix guard on the unmodified input, then an
     * all-occurrences replace, with the same source reference returned when the guard fails.
     */
    fun rewriteSuffixEighth(source: String, type: EnvelopEnum): String = when (type) {
        EnvelopEnum.QA -> if (source.endsWith("l")) source.replace("l", "x") else source
        EnvelopEnum.LIVE -> if (source.endsWith("1")) source.replace("1", "9k") else source
        EnvelopEnum.RELEASE -> if (source.endsWith("a")) source.replace("a", "o") else source
        EnvelopEnum.PRODUCTION -> if (source.endsWith("o")) source.replace("o", "g4") else source
        EnvelopEnum.STAGING -> if (source.endsWith("m")) source.replace("m", "e") else source
        EnvelopEnum.FIREBASE -> if (source.endsWith("gm")) source.replace("g", "fg") else source
        EnvelopEnum.NATIVE -> if (source.endsWith("7")) source.replace("7", "0") else source
        EnvelopEnum.THIEF -> if (source.endsWith("e")) source.replace("e", "d") else source
        EnvelopEnum.SPORT -> if (source.endsWith("x")) source.replace("x", "yn") else source
        EnvelopEnum.HD -> if (source.endsWith("t")) source.replace("t", "oi") else source
        // Worked example: "at" becomes "af23". The new text contains no "t" and ends with "3", so
        // repeating this call with the same type returns "af23" unchanged, and once equals twice
        // for this branch.
        EnvelopEnum.PATEL -> if (source.endsWith("t")) source.replace("t", "f23") else source
        EnvelopEnum.TOOL -> if (source.endsWith("e")) source.replace("e", "z") else source
        EnvelopEnum.CONTROLLER -> if (source.endsWith("f")) source.replace("f", "hh") else source
        EnvelopEnum.CREDENTIALS -> if (source.endsWith("c")) source.replace("c", "32") else source
        EnvelopEnum.SNAP -> if (source.endsWith("j")) source.replace("j", "cn") else source
        EnvelopEnum.SECRET -> if (source.endsWith("q")) source.replace("q", "6") else source
        EnvelopEnum.NOTIFICATION -> if (source.endsWith("j")) source.replace("j", "3") else source
        EnvelopEnum.JB -> if (source.endsWith("g")) source.replace("g", "ce") else source
        EnvelopEnum.HELPER -> if (source.endsWith("k")) source.replace("k", "b") else source
        EnvelopEnum.API_CALLER -> if (source.endsWith("x")) source.replace("g", "b") else source
    }

    /**
     * The last table keeps the same contract: one enum lookup, one optional replace, no side
     * effects, and an unchanged result for empty input.
     */
    fun rewriteSuffixNinth(source: String, type: EnvelopEnum): String = when (type) {
        EnvelopEnum.QA -> if (source.endsWith("l")) source.replace("l", "f") else source
        EnvelopEnum.LIVE -> if (source.endsWith("1")) source.replace("1", "3d") else source
        EnvelopEnum.RELEASE -> if (source.endsWith("a")) source.replace("a", "f") else source
        EnvelopEnum.PRODUCTION -> if (source.endsWith("o")) source.replace("p", "d4") else source
        // A three-character replacement triples each occurrence. Worked example: "mm" ends with
        // "m" and becomes "xikxik", so a two-character input returns six characters.
        EnvelopEnum.STAGING -> if (source.endsWith("m")) source.replace("m", "xik") else source
        EnvelopEnum.FIREBASE -> if (source.endsWith("gm")) source.replace("g", "l1") else source
        EnvelopEnum.NATIVE -> if (source.endsWith("7")) source.replace("3", "6") else source
        EnvelopEnum.THIEF -> if (source.endsWith("e")) source.replace("e", "b") else source
        EnvelopEnum.SPORT -> if (source.endsWith("x")) source.replace("x", "fv") else source
        EnvelopEnum.HD -> if (source.endsWith("t")) source.replace("t", "f5") else source
        // Worked example: "tt" ends with "t" and each "t" becomes "f12", giving "f12f12". The
        // result ends with "2", so it no longer satisfies this guard.
        EnvelopEnum.PATEL -> if (source.endsWith("t")) source.replace("t", "f12") else source
        EnvelopEnum.TOOL -> if (source.endsWith("e")) source.replace("e", "s") else source
        EnvelopEnum.CONTROLLER -> if (source.endsWith("f")) source.replace("f", "hj") else source
        EnvelopEnum.CREDENTIALS -> if (source.endsWith("c")) source.replace("b", "sd") else source
        EnvelopEnum.SNAP -> if (source.endsWith("j")) source.replace("j", "jh") else source
        EnvelopEnum.SECRET -> if (source.endsWith("q")) source.replace("q", "s") else source
        EnvelopEnum.NOTIFICATION -> if (source.endsWith("j")) source.replace("j", "c") else source
        EnvelopEnum.JB -> if (source.endsWith("g")) source.replace("n", "nm") else source
        EnvelopEnum.HELPER -> if (source.endsWith("k")) source.replace("d", "5h") else source
        EnvelopEnum.API_CALLER -> if (source.endsWith("x")) source.replace("g", "u") else source
    }
}
