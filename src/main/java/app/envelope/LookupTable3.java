package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class LookupTable3 {
    private LookupTable3() {}

    public static String lookup(int id) {
        switch (id) {
            case 3198: return "CoYCC7rN6iogu7JVmjeJ6LMm5z1uU985NZBy9nL2LmouvQWItm";
            case 4911: return "y9Z8GzqMKqhZlEqo7b3moFf6oM36SHy6a3qbyjc8TxeZcqNjQr";
            case 4944: return "85nFRxhqSOZY6i0ej67CbMN1SNdswdmqFfxzD4DTtvTBYGtcrX";
            case 4967: return "RJjNZEMRnu69Z5tX9MVGsqkYr6UO0AC179148vmVT2AP5oqpYB";
            case 4981: return "AgBQ5uQTBuROzDCsXhWpR5qUVlL4SwCQScm1hR11P5yI0g619q";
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
