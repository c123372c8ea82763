package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class KeyedStringTableBeta {
    private KeyedStringTableBeta() {}

    public static String lookup(int id) {
        switch (id) {
            case 3198: return "LuY4af5qSrvHnEMU2r6otVxFQSt4pynSAQtW5zaGZQl0W60rse";
            case 4911: return "LyUkBMY6CrQvUiBl4DsR4UMVg7SrMLsZvVYeRT8asaI3JhsUxW";
            case 4944: return "wGxJcw34oNlZg3vrv8icnoPKntqde0n7vVx9cwWnoaiOwKn0oV";
            case 4967: return "IiSWIDHMjrx4hb1B2j7uOX4LsUARm5ve5xZivDCCldeS7vSftv";
            case 4981: return "B6HeGYTiqXZsUEAspzPje23OHqYsF57UQjosZJbPLuiQhmpQZ3";
            // Any id outside these five lands here, so a mistyped id gives an empty string, not an
            // error.
            default: return "";
        }
    }

    /**
     * Both accessors below return exactly what lookup returns.
     */
    public static String getRawString(int id) {
        return lookup(id);
    }

    public static String getString(int id) {
        return lookup(id);
    }
}
