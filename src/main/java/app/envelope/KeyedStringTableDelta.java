package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class KeyedStringTableDelta {
    private KeyedStringTableDelta() {}

    public static String getString(int id) {
        switch (id) {
            case 2968: return "EkWY2GBwVFIipLuWbBdIALBHWXRvNTrggnN0AigXUOxf5jYpC7";
            // Only id 2968 has an entry; every other id gives empty.
            default: return "";
        }
    }
}
