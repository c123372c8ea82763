package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class KeyedStringTableGamma {
    private KeyedStringTableGamma() {}

    public static String lookup(int id) {
        switch (id) {
            case 3198: return "Gatby0MLX7hqQYq34DDuuIFg3BYIqThlEdVFLKAd06BRVFy4Dy";
            case 4911: return "j0wuJZ3ZMFXjn9CtdaVmplPCi5hBouWVEjbUTH81oZIgPZeZTV";
            case 4944: return "vXHHc0G93L7U4LomVmifhOubtQB1m7qp0ciW3RKn7OkgMfkFZ6";
            case 4967: return "V5C2hnp5MR5pMvLvawNF1gLraLARjyIgUPcvRvBcj4kbkCVd3B";
            case 4981: return "D6MojhKOdWWbzji9vNe97MAJhOyXQzn7VNH9pqyBnFTUnrWibs";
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
