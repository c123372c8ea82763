package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class LookupTable8 {
    private LookupTable8() {}

    public static String lookup(int id) {
        switch (id) {
            case 4911: return "LPn8vZSObVcHVxybl5W39lQVMXi1ncp1nYfxSYOO3mTzAnZPFL";
            case 4944: return "Hj6Ljftih9ZDZr8JIoh2exq9LfeedofznlvsAgu1M917SjSUWU";
            case 4981: return "uSWlj2nqrKyrWkDJ0SzRxIjVxS1awta7QWc6HwQzPri3rbBqcW";
            // Ids 3198 and 4967 have no entry here and give an empty string.
            default: return "";
        }
    }
}
