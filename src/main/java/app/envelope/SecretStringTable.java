package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class SecretStringTable {
    private SecretStringTable() {}

    public static String getRawString(int id) {
        switch (id) {
            case 3198: return "i48ASY0mCaLJYuyhfVsfVKZH7HuqkVQejOcoYlYVjqpy7SNK3p";
            case 4967: return "qZ6fq39aBYpScQnaGgojoeTxnJ2kvQQbUQNjPuwH2N2njgDh8T";
            // Only 3198 and 4967 have entries; 4911 and others give empty.
            default: return "";
        }
    }
}
