package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class LookupTable6 {
    private LookupTable6() {}

    public static String lookup(int id) {
        switch (id) {
            case 3198: return "qKuBoOKfd3YBNCVVydd9UDFMjUZ9rVvAvHahvPpQtkI3KM1AQb";
            case 4911: return "FSFvoMEaef8Equ6Ydwv8Sf3zV9oIXcuLI5Npea7mtK3pukwtPC";
            case 4944: return "cr6T4OjlpPGnMhYpikNDSaXSx80U8kY7CiubK80QlNO7vaUbI8";
            case 4967: return "aSpT8wuHBC8hOvsJfbWZMhre5HABka4y8Deo7PI4TUB5chvzNE";
            case 4981: return "9CzUUsbpwxRSy1f6m5HsgPqmPgY4ppbOVFR2QfbAjvFHVXq9PZ";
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
