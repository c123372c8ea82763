package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class ConfigStrings7 {
        /**
         * The private constructor keeps this the only instance; the static lookup needs no object
         * state.
         */
        public static final ConfigStrings7 instance = new ConfigStrings7();

        private ConfigStrings7() {}

        /**
         * Returns the stored string for id, or an empty string for any other id. Null is never
         * returned, and no entry is empty.
         */
        public static String lookup(int id) {
                // This id set matches every other ConfigStrings table; repeated case labels are a
                // compile-time error in Java.
                switch (id) {
                        case 2225:
                                return "JjzZlysrxm7sx7hg7NDWYXkR6qo7mrey0dmfufcm80Bx0a6UpffMKL9NgaUoIa2i";
                        case 2571:
                                return "2IYmWnb4galpqsITbZYftomsXLkBreNxkZV6gDbEPmIfCEPD79JWqXX2f7Cj6GBD";
                        case 2585:
                                return "wEJ1PCmTOR7RjLJum8MCmcbXPbEVWUSIb8FzL8Cjzx9BzHtB2Qkc60VB2qPwpP4t";
                        case 2968:
                                return "xG3C7b74gAyCICAYBLrZDnUHZWtlmkHLeB6PFIN7XourBOXNAMt19PxFKKlW4onl25yPfg68";
                        case 3198:
                                return "fWvBhL9G9K3ZfeD6i53oVrmn7oWcQgl7OR59Q0h6RTEwdcP1RY";
                        case 3223:
                                return "Q41Cqb84o9uwfiHufXcODl0Or9drt3sCugjFZRUUITByYn4NDyiSpFgBeqXUIIt9";
                        case 3487:
                                return "QI5SBnaUnRhqo5VNbJDCTxS1xMF3QK4wfBpqRb0HKvnLZ66vQEwKeKAmp4XViZAO";
                        case 3506:
                                return "47rY0GjDMGbZCbrBwqyJ7Rp3jxICC6OVpyjk386Z7SKkxpGocih3zZSUWjn4ZX34";
                        case 4590:
                                return "aQiOSDgmoF1LVc3Z9ISUFGIbUw4YQOPWmbdNr2mSbuj9C6veAd";
                        case 4911:
                                return "SKxX5wg9SZKwLwnKL54nOiAWjrP5vyaR1Fup7XuP1h1kYBcvuu";
                        case 4943:
                                return "HHohMBMDgRkjVn9COCQaXqiuPfUN2rpaDloI5PCbVJFQOrAC9h";
                        case 4944:
                                return "BEVfhjlnzcMRS05R0h8i2At8SCUqrrD2AzhDtJqlayrERDEEWD";
                        case 4955:
                                return "lu136iOjXnCHwIHWtLodNesGw2io4VvPKXk2ClHEqoJMDXegMx";
                        case 4967:
                                return "wwVIN11V2s8RryQNoUjfY7hmfCWJJvNZ3zjaHGqAGbrqcN5tKM";
                        case 4981:
                                return "7wpJug6RAt0WnzGVRqSnWCWSEfmUhwSzluVaUKU05jKARS3Aiu";
                        // Ids not listed above, including zero and negative numbers, fall through
                        // to this.
                        default:
                                return "";
                }
        }
}
