package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class ConfigStrings6 {
        /**
         * The private constructor makes this the only instance; lookup is static, so the instance
         * carries no data.
         */
        public static final ConfigStrings6 instance = new ConfigStrings6();

        private ConfigStrings6() {}

        /**
         * Returns the stored string for id, or an empty string for an unknown id. It never returns
         * null, and no stored entry is empty.
         */
        public static String lookup(int id) {
                // These are the same fifteen ids as in the other ConfigStrings tables; Java
                // rejects a repeated case label.
                switch (id) {
                        case 2225:
                                return "Tb/cScQxBwHxwA8zhcxrYWWuz8Gj7vCt48HCdr+54+DpU1ebNesfxHXIfKX13VHdapCZt8fVQ1nEGrChDyIhrA/RmoQWfNwcGxzCrrz4Idc=";
                        case 2571:
                                return "kGpzbKWXapm9aldUE1I++PH19tXrSWBtDBP+xOVf1mE+JeNz+AqbbHyTUvmGeb897BPmwtgb6N08FaHM+iRStDcFkYuVDwpusyY9QEmOlpc=";
                        case 2585:
                                return "RQyVtNdo2HYS6TwUdizDFw==";
                        // Ids 2968 and 4981 map to identical strings in this table, so changing
                        // one does not change the other.
                        case 2968:
                                return "bPfWqln7UmQ9bjt5fe4xL8g5zugSvzFAxxz2bTsEWgG6qB2NAB";
                        case 3198:
                                return "UokvDLxHq5WIiVx0i9uoxSp55bazuMKDdyVC41zmnCnWNqoY1F";
                        case 3223:
                                return "wVRb2UCkTq4Z56QJkRWmKIFf68Jbdxr+jYj95AJ6xQzx3EpGaiff7RGC7cTLp7KaqjJcCBNAONi0HcIsNh0423jGkWL87Hc1Kfji65BWLyg=";
                        case 3487:
                                return "3Kdjky62ngefoYFo/MxSqN2qWvxUCN5a8wXpU2PcS30+JeNz+AqbbHyTUvmGeb897BPmwtgb6N08FaHM+iRStDcFkYuVDwpusyY9QEmOlpc=";
                        case 3506:
                                return "TxWvlyYxAkm8cWNSqtXkQApBnhCCKnW0rBe8W4rJyek+JeNz+AqbbHyTUvmGeb897BPmwtgb6N08FaHM+iRStDcFkYuVDwpusyY9QEmOlpc=";
                        case 4590:
                                return "14ut0n1jhNmTBv1t6lS2P95DdpWWznEyk0aUTPnL8oAgGK34Ii";
                        case 4911:
                                return "BqWdZwAqCnaxMrFM0Cu4LESF5ai9ZslINQiTwRXF8lxojP7XzK";
                        case 4943:
                                return "AAnEOi3azEZCcKEekXyzBx9dNMkbeeT1RO0tfgnaxpSLGBN109";
                        case 4944:
                                return "28AjS8rNifcosrizs2h85BCzBWXrxT6aNO2QpsUOug7CY8gRN0";
                        case 4955:
                                return "UxXKy6csE3ybx7LCpC5Y6dO1hzOzVupx0EQKuasv0IUqfpS0Tm";
                        case 4967:
                                return "mUfLtW3xsQFHC4fszdKKmgWaQYVGoDntP0AafmmxJQxXvbHHDy";
                        case 4981:
                                return "bPfWqln7UmQ9bjt5fe4xL8g5zugSvzFAxxz2bTsEWgG6qB2NAB";
                        default:
                                return "";
                }
        }

        /**
         * Forwards to lookup unchanged, so an unknown id still yields the empty string.
         */
        public static String getRawString(int id) {
                return lookup(id);
        }
}
