package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class ConfigStrings1 {
        /**
         * This is the only instance, because the constructor is private; lookup is static and does
         * not need it.
         */
        public static final ConfigStrings1 instance = new ConfigStrings1();

        private ConfigStrings1() {}

        /**
         * Returns the stored string for id, or an empty string for any other id. It never returns
         * null, and no entry here is empty.
         */
        public static String lookup(int id) {
                // This table uses the same fifteen ids as the other ConfigStrings tables.
                // Duplicate case labels would not compile.
                switch (id) {
                        case 2225:
                                return "kDMHsmAzmTyROhACcdabD2MLWj3BfJ7whPBjU1bWy62CF9dUij30NW81YPnNxyTo";
                        case 2571:
                                return "SM5i3Rb5dilge7Uod58ilgafLG9S2GAOVEhBJXEE1xQvA25iuILEyQloMpM7bHdD";
                        case 2585:
                                return "PBSXvRbiJkU8fk46xXAZTX2nlP8pgDzlocrR5VAaiazrym74r7QRIPqLpVI59IGY";
                        case 2968:
                                return "9fnkcPtQkSJWcqUSSrNDDXRWvYCrcA1uPUEEvQaLMBuXAp3NCe7ft3OIFF9A4M332HcUUKkn";
                        case 3198:
                                return "ApLCo0rsK3xCrQGuGeboCdCLQajDf0PZkZ0MiJJVshCv9Gw6tc";
                        case 3223:
                                return "Sr1QOP7QcMrOB8zjQOFuFTpeu7ee0AXeeLiIoxWdNsQiMQSYsCu6tD8B6KgPQmnG";
                        case 3487:
                                return "8k2irb7vlCJIabGXxo9Lx1KCeNfQHOdppnrbWJQRJPLbs9j6l0Y2BiekI7xVDpy5";
                        case 3506:
                                return "KVVBr2GtkrYwXLhHqBwTmuPnW2eGwNNldp99VHiywe27TedFvopHHMoEp3TwoWOu";
                        case 4590:
                                return "PDKDYpc2swlkr0cfBTXuFaMP6XLDjtsCvIph4kBEuNEhoJAaRR";
                        case 4911:
                                return "Vkqav8bVMgDKvXcMcc5XpZlb1xNx4hRpdwchyVRVTYG6QsVeWj";
                        case 4943:
                                return "bAQUbXCKNU0rc2cg48X1wrfIKCJKIFUglcX4h4TcWnoCrpn1kx";
                        case 4944:
                                return "tqhedEj5P19mklPuqlzFOBovXmdPgyC8e91EvZC0QpUSfGeZ3N";
                        case 4955:
                                return "xsUESy4cPtGZyyG7kAouJrGK8urmpeydIdOGcbJu0H8AHlGDDH";
                        case 4967:
                                return "Lgjynrxy5MHs9yhuKo9082lcd4VMOrmmCm8ZWxuS0J9VqiNq5q";
                        case 4981:
                                return "dvtTrgsSOlaQXe3kZ0NpyAM78mSclf2GXVRZh3R5XXTFappFAZ";
                        // Any id not listed, including zero or a negative value, ends here.
                        default:
                                return "";
                }
        }
}
