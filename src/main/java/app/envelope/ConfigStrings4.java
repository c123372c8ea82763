package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class ConfigStrings4 {
        /**
         * The private constructor leaves this as the only instance; lookup is static, so the
         * object holds nothing.
         */
        public static final ConfigStrings4 instance = new ConfigStrings4();

        private ConfigStrings4() {}

        /**
         * Gives the stored string for a listed id and an empty string for any other. Null never
         * comes back, and no entry is empty.
         */
        public static String lookup(int id) {
                // The ids match those in every other ConfigStrings table; Java refuses duplicate
                // case labels.
                switch (id) {
                        case 2225:
                                return "HeB4uoqkG2DEsedqJIr2FHXEu3IQT9xao5ED3IwgG79OVSwPe43E1kp7pDOTZGYy";
                        case 2571:
                                return "iFbQDXQSv6jJUHVgVmVOOechBqhH0PFWGcQbqfmZbZulNaJXEhMeQrPtEOVjhtg3";
                        case 2585:
                                return "OqnsBUlCAFVpb2g9C3QPUsdafuDmgugde0dp2oP2F8stdqZsUcpi5aeXwNwqdkXv";
                        case 2968:
                                return "8IA05NW8rSCTkfIHzWXqlu5YjfceaufSKESaexSLIFp4ktluJzhy3wMlZKsWKbDrJ5EfAH6r";
                        case 3198:
                                return "3TgJKO6yQjsufMaDX0mm9z4boyfalFuy9PDcGPgh0xbDFzOZtO";
                        case 3223:
                                return "yfUapviTonhsdxTCtMyot0woArof2ClFmK8XznnzXchEHBUfe6JXybxwrLztGPBW";
                        case 3487:
                                return "j32UUtmllIadsgHIsWQoBo4e1J714O3RDzKtPF6cmcdZ3iAtDBAGLFWGB43d8G7H";
                        case 3506:
                                return "gwQxbu4hgkx0IZXbj1SpoqBRQC50bDevQJJPAVbqbALm5QSvl0DKz0P5Xs2fddcc";
                        case 4590:
                                return "ZC0psf3pEXc838HPxGyC3m36gGG4FxaPhfr3mpr13P5fn4utJx";
                        case 4911:
                                return "1GqufaXUAQKBo89GFNoIkZ6E1t90DYyP5wm4f5NliPSyWEe8Eq";
                        case 4943:
                                return "C405IF2rshwykfW7oDlw6vF2R8CG7qZM9k23BLjzUaoTHux5QQ";
                        case 4944:
                                return "UGkTj6GU7fHDPluFDZSWKJaxxDFHRhAGPxiP9OAJjxmmTudkV0";
                        case 4955:
                                return "orb2MZ8IJ7zy5zxOyskxAmQ5oajUDsyMrybjQBiiHNSDZFzQXR";
                        case 4967:
                                return "0VKur49mUoRKROBnCVsa1eRYcBXOI2Xa7JXfUMIEBrU7h6fNFh";
                        case 4981:
                                return "fx8eCBRIQL089kTkuMEwR5azxaqwdfpz5quPY46BDhMDyb39SZ";
                        // Unlisted ids, including zero and negative values, reach this default.
                        default:
                                return "";
                }
        }
}
