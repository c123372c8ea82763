package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class KeyedStringTableAlpha {
    private KeyedStringTableAlpha() {}

    public static String lookup(int id) {
        switch (id) {
            case 3198: return "FkV6ro2mXepf3tqi7rnyxw9uxkSsqIsdsX6GNY5XilLKmRBWlp";
            case 4911: return "CinGoE83tbq9rZdsxbTbRzHniL65rfRf6hZh5n6YAnRy5WzArB";
            case 4944: return "OmFx12IYM1GwXmxqokJzBSx5IFhrVIdAR9LH2sBouZt4BJVaal";
            case 4967: return "pRO26PM3mvQfRG8tF9022jWVf10K0yjXgonsyZQ7loTNjaCDTi";
            case 4981: return "8HR57P5DftuT6jLivudpicWegIK67RPKas7D46uDWxYTibIolT";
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
