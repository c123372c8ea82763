package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class StagingStringTable {
    private StagingStringTable() {}

    public static String getRawString(int id) {
        switch (id) {
            case 3198: return "QbS4Fw3MneHwVySH4aHVQ8l2tmHEb2iu9Wy5akZZezoQMnr5ev";
            case 4967: return "BxM4vyfZjZu9j57ZEent8KX6Vd5WQv5rsNtzesoQC4SS48oIhg";
            // Only 3198 and 4967 have entries; 4911 and others give empty.
            default: return "";
        }
    }
}
