package app.envelope;

/**
 * Last key table in the family; the private constructor keeps INSTANCE the only object, so it
 * holds no per-caller state.
 */
public final class KeyTableH {
    public static final KeyTableH INSTANCE = new KeyTableH();
    private KeyTableH() {}

    /**
     * @return empty string when key missing
     */
    public static String lookup(int id) {
        // Id set matches every other table in the package; all fifteen values are distinct from
        // those in the other tables.
        switch (id) {
            case 2225: return "WZlyfwZs2vY69RNKUFnogH85gqIKz6ii9TE1udHzZ7qJ3dweNb4zXHMUU6qjSrG9";
            case 2571: return "GOcU569s3nsONO1lwfgmbfEkKPMr54gp90p5jXxTYBqqdLaWeXuZctcrPZuaFXBU";
            case 2585: return "gTLCktwQSA3FK9FtbaYfhcqYBBNgaun78LfGxjx7zBrDB0uxVvbGgEWN0ec3vU3a";
            case 2968: return "iuN5BAoGdoKgZrJ7hemmGqlAaLLtTHrav5bPUlgyaxAIFjo1MWkVGLWpjpZWIhL8341aKnuP";
            case 3198: return "fxDz7qLlXipvaJAmS5hDHTtqkcKclIWK744bE29zrDpnBV3plR";
            case 3223: return "kYTOzQnaTwMtP8oMGDEPToSc11FPj3pVDXX3KDKvPQWFld7ga9pSPCCxxxz9H68r";
            case 3487: return "oPj9EoPY3eftsvuwzDzqrFFCAgq7wa2wKABaKTudhLcNSoFEYmAE3v3XgmlR5N0I";
            case 3506: return "pqjgwRJZtijuf0TiZTupoMgI40OFNSUuOKu6iNS5YHyorjXF23VVk5B4ldS2TKJb";
            case 4590: return "vUub92etwd3bJpX7AyOpwpV16tYt4dzp59zYgffrtfxXB5s6ee";
            case 4911: return "WD8FdIMs5qd4dsFFWf6SFagJd72Jr0tBp4UmQ3wnckVsZVTXma";
            case 4943: return "e9xm0TuyuqNEDmGVVDCR9tk35Q2Ep2BSKHOHteRMV6Ma2ii0sZ";
            case 4944: return "o1XyoiAoIRpPFMHHXNh72nA4GbYBryJgXqyah9zcRIE34eXqOA";
            case 4955: return "FUF9H5UUXDWMivz4drMiBPx3Oxs6qsYb66Ajs705zLqlZkyYM5";
            case 4967: return "6vLDBQgHQoQCNlUFAq7nnQlbFXZPwOoGCW3yPy7jkTDQv4PtfZ";
            case 4981: return "Y4GaX6tVclu8Yvd5DKcPV4lLrBl6mnFFCOy7cj5r9ZCmkyN0Xe";
            // A miss returns an empty string, never null, consistent with the other tables, so one
            // emptiness check handles all of them.
            default: return "";
        }
    }

    public static String getRawString(int id) {
        return lookup(id);
    }
}
