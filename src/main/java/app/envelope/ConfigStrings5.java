package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class ConfigStrings5 {
        /**
         * This is the sole instance, since the constructor is private; lookup is static and uses
         * no instance state.
         */
        public static final ConfigStrings5 instance = new ConfigStrings5();

        private ConfigStrings5() {}

        /**
         * Returns the entry stored for id, or an empty string when none exists. Null is never
         * returned, and no stored entry is empty.
         */
        public static String lookup(int id) {
                // The same fifteen ids appear in every ConfigStrings table; duplicates among them
                // would not compile.
                switch (id) {
                        case 2225:
                                return "DtlVuMAEcxhqWqyYlSzfXUFgGpSNanOI0CCAYPr4hBxKHXVtW5tbNBVf1v1JGCOP";
                        case 2571:
                                return "luyXT8ogreYQcq10uNHhIGGkwdKCQN7hHatX5xrNnwTH4HcQ7yCUBYLn178BYJDM";
                        case 2585:
                                return "w5iulZpqfYz5FcOfxlVsY0NGVw8bbbyDMdc6xOzqlYumSNgU78RY7UZJklMm8wHF";
                        case 2968:
                                return "CAOMQ0ISwDAcNSYnHKiqdXDSSLBwKIr9um0uOaQ7SwSNWK8cJTWNtwmoayh91eTObf8rhwK5";
                        case 3198:
                                return "Ly1KFpmBepHYLOpxdfHut1Xvu3izg5X8SWB9JEW21Oz5MvwZkA";
                        case 3223:
                                return "YVxZWX1rOl8JZzEXhNS1yPuPR4EGsbHVXRj8WdLCL9v6XLzQVMiN7VEWPCBTlHR0";
                        case 3487:
                                return "9aXe7rLPFOWPM7qDv8VVt3RFlzWHvr640vtOU6swVHAZFn6dogcsZZVYmNHwdqJv";
                        case 3506:
                                return "wxgzSPwkHQdoTFEAOybh19hrPgEsGPJb2B2g4d4zIzJhwYpXqOi13ISjTteORXnN";
                        case 4590:
                                return "h23MUJphmwM3ZznAJ3A2AxDZHTJuZAZ8jgeOqnbAcSpacy596C";
                        case 4911:
                                return "WdaOuR8kxYP2irQISemTattLDZyn8Dp7O0pm184ydd9p5f7tKu";
                        case 4943:
                                return "jjhqwqfLexr7ckO5beMzp1rYR8jXncgdlPSzI6hiHrzyA6xVc7";
                        case 4944:
                                return "I0yBJYWhTzW2lsHALR4BnaE9uzkyvMzojRq25ploGtGKHiinDd";
                        case 4955:
                                return "rhsimaObLXN41eFE67NDGJSBtNxxoNruj70XcpJd1qLiQEn2Oi";
                        case 4967:
                                return "F4ZAGgAtTrmWReywwLTjh8ROq3qPPZJSG1SQP4VpWg77P1sBdB";
                        case 4981:
                                return "A9uQILv5FAhjY6AGNuWxT72vsJoTFz7VCnHL5IeWqyHI0TZK4y";
                        // Any id without a case above, zero and negatives included, arrives here.
                        default:
                                return "";
                }
        }
}
