package app.envelope

import com.stream.sportshd.cricketswitch.EnvelopEnum

/**
 * Joins a slice around the middle of key 4590 in one table per EnvelopEnum slot, in enum order,
 * with the "First" suffix rewrite; built once, then cached.
 */
object EnvelopeBuilder4 {

    /**
     * Filled on the first getEnvelope call and never cleared, so later changes to the tables go
     * unseen.
     */
    private var cachedEnvelope: String? = null

    // One table per EnvelopEnum slot, in the enum's order.
    private val tables: List<(Int) -> String> = listOf(
        UrlTable::lookup,
        KeyTableF::lookup,
        StringTableT1::lookup,
        StringTableO1::lookup,
        KeyTableB::lookup,
        KeyTableE::lookup,
        KeyTableC::lookup,
        ConfigStrings3::lookup,
        StringTableQ1::lookup,
        StringTableU1::lookup,
        ConfigStrings0::lookup,
        KeyTableD::lookup,
        StringTableP1::lookup,
        ConfigStrings5::lookup,
        StringTableR0::lookup,
        StringTableP0::lookup,
        ConfigStrings6::lookup,
        KeyTableG::lookup,
        ConfigStrings4::lookup,
        ConfigStrings2::lookup
    )

    // Characters taken before and after the middle of each slot's string, in the enum's order.
    private val startOffsets = intArrayOf(20, 16, 16, 18, 7, 15, 10, 20, 3, 20, 21, 17, 9, 21, 6, 2, 21, 16, 6, 3)
    /**
     * Both arrays need one entry per EnvelopEnum constant; a shorter array throws on the last
     * slots.
     */
    private val endOffsets = intArrayOf(1, 5, 10, 11, 4, 20, 19, 12, 13, 6, 8, 10, 14, 19, 14, 10, 16, 1, 5, 16)

    @JvmStatic
    fun getEnvelope(): String {
        if (cachedEnvelope == null) {
            cachedEnvelope = EnvelopEnum.values().joinToString("") { env ->
                val input = tables[env.ordinal](4590)
                // For a 50-character string in slot 0, mid is 25 and offsets 20 and 1 take
                // characters 5 to 25, 21 in all. An empty string from an unknown key makes the
                // start negative and substring throws.
                val mid = input.length / 2
                EnvelopSuffixRewriter.rewriteSuffixFirst(input.substring(mid - startOffsets[env.ordinal], mid + endOffsets[env.ordinal]), env)
            }
        }
        // Trimming and space removal run on every call; the cache holds the joined text before
        // them.
        return cachedEnvelope!!.trim().replace(" ", "")
    }
}
