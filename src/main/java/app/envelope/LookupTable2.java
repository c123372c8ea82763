package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class LookupTable2 {
    private LookupTable2() {}

    public static String lookup(int id) {
        switch (id) {
            case 3198: return "KdwSrJp1WwSsTFm6j3dnZp0PUhSyUtAh6kLYRaT2S4Otk9xPGD";
            case 4911: return "IOJXbIYnJhf1zi7L3XaUrnijrpDnlDz8QjjyRlSMPWqe9o756z";
            case 4944: return "Fu3dmkLWxlVGk0SyNFFC4sVyrLu90DkP8HBlcPPHlCFAA77zEB";
            case 4967: return "WEPLLjCnt7w3Zi95zodipOuJ2YchSfbBmimvHotnXHTG4xSoYe";
            case 4981: return "HwKpJgrbJSrv11fshZksoa80d1OaSltXyoKO2owRLpHRKE5w9H";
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
