package app.envelope

import com.stream.sportshd.cricketswitch.EnvelopEnum

/**
 * Joins a slice around the middle of key 4943 in one table per EnvelopEnum slot, in enum order,
 * with the "Fourth" suffix rewrite; built once, then cached.
 */
object EnvelopeBuilderV1 {

    /**
     * Filled on the first getEnvelope call and never cleared, so later changes to the tables go
     * unseen.
     */
    private var cachedEnvelope: String? = null

    // One table per EnvelopEnum slot, in the enum's order.
    private val tables: List<(Int) -> String> = listOf(
        KeyTableA::lookup,
        ConfigStrings6::lookup,
        ConfigStrings1::lookup,
        StringTableQ1::lookup,
        KeyTableG::lookup,
        ConfigStrings3::lookup,
        StringTableP0::lookup,
        KeyTableC::lookup,
        ConfigStrings0::lookup,
        KeyTableB::lookup,
        StringTableR1::lookup,
        ConfigStrings2::lookup,
        KeyTableH::lookup,
        StringTableO1::lookup,
        KeyTableF::lookup,
        StringTableR0::lookup,
        ConfigStrings5::lookup,
        KeyTableE::lookup,
        StringTableS1::lookup,
        ConfigStrings4::lookup
    )

    // Characters taken before and after the middle of each slot's string, in the enum's order.
    private val startOffsets = intArrayOf(15, 13, 16, 12, 8, 18, 6, 19, 6, 21, 21, 6, 8, 4, 10, 5, 8, 16, 19, 4)
    /**
     * Both arrays need one entry per EnvelopEnum constant; a shorter array throws on the last
     * slots.
     */
    private val endOffsets = intArrayOf(7, 10, 15, 5, 13, 17, 5, 17, 20, 4, 15, 17, 15, 5, 18, 11, 4, 20, 11, 5)

    @JvmStatic
    fun getEnvelope(): String {
        if (cachedEnvelope == null) {
            cachedEnvelope = EnvelopEnum.values().joinToString("") { env ->
                val input = tables[env.ordinal](4943)
                // For a 50-character string in slot 0, mid is 25 and offsets 15 and 7 take
                // characters 10 to 31, 22 in all. An empty string from an unknown key makes the
                // start negative and substring throws.
                val mid = input.length / 2
                EnvelopSuffixRewriter.rewriteSuffixFourth(input.substring(mid - startOffsets[env.ordinal], mid + endOffsets[env.ordinal]), env)
            }
        }
        // Trimming and space removal run on every call; the cache holds the joined text before
        // them.
        return cachedEnvelope!!.trim().replace(" ", "")
    }
}
