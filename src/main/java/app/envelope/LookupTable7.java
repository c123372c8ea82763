package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class LookupTable7 {
    private LookupTable7() {}

    public static String lookup(int id) {
        switch (id) {
            case 3198: return "18ouD3Y3PJABEH3L0HMaqAUuAenE5V8hnkfa0LV6f4v7Ql1H3s";
            case 4911: return "NDZUFEbFVwUgRsAxybCPafviXCsm6a4ODBJ7gRCHbp8LWDdDHk";
            case 4944: return "Ov8aTGFCUZ6HvDUgivFUiW4Ols0847EGB6VQ64J2uICxeOhYiE";
            case 4967: return "71KEzGlMadbIA0VipNj56LCl57pfdHkZUebyoqu705YZISB1Z8";
            case 4981: return "Leur21V1zQOSKpkd8n032y3sswqcHlIPpCuYXfNLwLDc0ae9jN";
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
