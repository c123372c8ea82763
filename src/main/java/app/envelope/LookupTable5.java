package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class LookupTable5 {
    private LookupTable5() {}

    public static String lookup(int id) {
        switch (id) {
            case 3198: return "LlSKxvyjnjBg5sVnzvB4vu1QH954sgX2bDcZmpIkKd2y0h5Yhl";
            case 4911: return "4YPJLd4ibWr8uiAoZ33qVZn6X98hmbngjkxF6f5mQrw4a4JOCi";
            case 4944: return "j5MV6ou6FgwDyTsMkHfUDei3eKNCUJo1UyiI7HzuQYMSY9E8Vd";
            case 4967: return "2JLiR4nlOwluFgaI8ETDJnzAyLlfLnsxP3ejGjhfMTGmNV3H8T";
            case 4981: return "CTXyW2fGuWhFfTYin1gE8RjyGOmUwupfGAzbn3mRzMDXQUQb8C";
            // Any id outside these five gives an empty string, not an error.
            default: return "";
        }
    }

    /**
     * Returns exactly what lookup returns for the same id.
     */
    public static String getRawString(int id) {
        return lookup(id);
    }
}
