package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class KeyedStringTableZeta {
    private KeyedStringTableZeta() {}

    public static String getString(int id) {
        switch (id) {
            case 2968: return "epiaTr2bNjuCSEdp0srez91kBGjjbjnSlZ3wGgiYe1kdRXgptv";
            // Only id 2968 has an entry; every other id gives empty.
            default: return "";
        }
    }
}
