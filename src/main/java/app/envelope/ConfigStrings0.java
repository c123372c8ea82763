package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class ConfigStrings0 {
        /**
         * The private constructor makes this the only instance; it holds no state, since lookup is
         * static.
         */
        public static final ConfigStrings0 instance = new ConfigStrings0();

        private ConfigStrings0() {}

        /**
         * Returns the entry for id, or an empty string when the table has none; it never returns
         * null, and no stored entry is empty.
         */
        public static String lookup(int id) {
                // These fifteen ids are the same set keyed in every ConfigStrings table; Java
                // rejects a repeated case label at compile time.
                switch (id) {
                        case 2225:
                                return "lzX9DRXwNn0uaJO968dpS5kgyvm2kRmYdqGaWuMEXWwNwaaQjxsH5B6sP3LxQxcy";
                        case 2571:
                                return "t2ENWcxcQWfL3cL9cqg7GGzR12ofPEgmwBNgqGKTved1OLHwc74awT0ytYYZgwqO";
                        case 2585:
                                return "BCFo3vYzrfJ6E7x4npVw9ZIpRGqALcKtJF2kXFkWS2OxU38SiDi8DObdiWbtswtl";
                        case 2968:
                                return "gbSPoxuFS35vaKfe3QfwnrocZauEoyULI9db04dApkdq6MLY0IT7LnEEj7Uz9j8iPOSR3m1g";
                        case 3198:
                                return "c0Sr8paoTOEQwTN9nDXGGMMaNPDrkGOlY2GCcG4S0DRuln4ta8";
                        case 3223:
                                return "60TNRByo6pVzJVptePcg7wMa7WxplZF4MEXnm8k5eQDGHbNSgt0vryc3ioTz6LkQ";
                        case 3487:
                                return "B2Mo84imUck2EfhbZNBMsiNyjIZc7UFBGFnvVt9Ef6gTOhgOUdx6u4Hqw1R7n9w6";
                        case 3506:
                                return "1ZiElyWocBguV6e6fTHkeAW6yRqvGYe5sm7Fr2ODSj6yNmzZFT2fDgfF4VZC2dwZ";
                        case 4590:
                                return "4mfrI3ohgH93qb6XTSCSKvbrVgQBKcnpCoSmu3E6AbL6aoLRXd";
                        case 4911:
                                return "B3itXnkOKI9b0is5lcoDpGBHOuqJdMbmdalIN0vsxiBILI3alM";
                        case 4943:
                                return "KI5O5TU5IhQXHB7H8YxCA74KDt9fHF4jq3rRjAaud3bUGWSyRd";
                        case 4944:
                                return "betWiLtcINARenJZahIbuDQaIMVF2GWOs7vUnHssc6pjHFkjeu";
                        case 4955:
                                return "xTqw3KIZIQGPOJomTtfPmhsxqdfjFIHD7fCMQvMJRoRy8mJcKS";
                        case 4967:
                                return "n0AQgxFPqrweDvfGngsrbjUceHWOX6n9tNLpAAueWB5AlaCmB1";
                        case 4981:
                                return "J4DZm4qUE3X4jkFAJpUkMqFQaiR9dqYLanzh3d9x85fjdkIqbv";
                        default:
                                return "";
                }
        }

        /**
         * Gives the same result as lookup, including the empty string for an unknown id.
         */
        public static String getRawString(int id) {
                return lookup(id);
        }
}
