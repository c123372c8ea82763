package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class ReleaseStringTable {
    private ReleaseStringTable() {}

    public static String getRawString(int id) {
        switch (id) {
            case 3198: return "fUaURF16LmVobFyieO3Nx36p5vJNyS0vYxdpaChAhItEv4fI8T";
            case 4967: return "8MviJkjbVoPbfyVUUmGotSGRZ8l1BpXsKK2Qg42rt5isfJdW9I";
            // Only 3198 and 4967 have entries; 4911 and others give empty.
            default: return "";
        }
    }
}
