package app.envelope

import com.stream.sportshd.cricketswitch.EnvelopEnum

/**
 * Joins a slice around the middle of key 4955 in one table per EnvelopEnum slot, in enum order,
 * with the "Eighth" suffix rewrite; built once, then cached.
 */
object EnvelopeBuilderV2 {

    /**
     * Filled on the first getEnvelope call and never cleared, so later changes to the tables go
     * unseen.
     */
    private var cachedEnvelope: String? = null

    // One table per EnvelopEnum slot, in the enum's order.
    private val tables: List<(Int) -> String> = listOf(
        ConfigStrings2::lookup,
        KeyTableE::lookup,
        ConfigStrings1::lookup,
        StringTableP1::lookup,
        ConfigStrings7::lookup,
        StringTableT1::lookup,
        StringTableS1::lookup,
        StringTableO1::lookup,
        ConfigStrings3::lookup,
        KeyTableG::lookup,
        KeyTableA::lookup,
        KeyTableD::lookup,
        UrlTable::lookup,
        StringTableQ1::lookup,
        ConfigStrings4::lookup,
        StringTableP0::lookup,
        KeyTableH::lookup,
        ConfigStrings5::lookup,
        StringTableR0::lookup,
        KeyTableF::lookup
    )

    // Characters taken before and after the middle of each slot's string, in the enum's order.
    private val startOffsets = intArrayOf(4, 12, 8, 9, 9, 18, 11, 20, 21, 13, 21, 19, 3, 17, 11, 22, 18, 2, 9, 19)
    /**
     * Both arrays need one entry per EnvelopEnum constant; a shorter array throws on the last
     * slots.
     */
    private val endOffsets = intArrayOf(6, 7, 3, 2, 6, 13, 6, 3, 6, 6, 13, 5, 18, 16, 9, 8, 6, 8, 2, 3)

    @JvmStatic
    fun getEnvelope(): String {
        if (cachedEnvelope == null) {
            cachedEnvelope = EnvelopEnum.values().joinToString("") { env ->
                val input = tables[env.ordinal](4955)
                // For a 50-character string in slot 0, mid is 25 and offsets 4 and 6 take
                // characters 21 to 30, 10 in all. An empty string from an unknown key makes the
                // start negative and substring throws.
                val mid = input.length / 2
                EnvelopSuffixRewriter.rewriteSuffixEighth(input.substring(mid - startOffsets[env.ordinal], mid + endOffsets[env.ordinal]), env)
            }
        }
        // Trimming and space removal run on every call; the cache holds the joined text before
        // them.
        return cachedEnvelope!!.trim().replace(" ", "")
    }
}
