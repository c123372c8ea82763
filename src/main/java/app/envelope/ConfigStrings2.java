package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class ConfigStrings2 {
        /**
         * The private constructor keeps this as the sole instance; no state lives in it, because
         * lookup is static.
         */
        public static final ConfigStrings2 instance = new ConfigStrings2();

        private ConfigStrings2() {}

        /**
         * Maps id to its stored string. An unlisted id gives an empty string rather than null, and
         * every listed entry is non-empty.
         */
        public static String lookup(int id) {
                // The id set matches every other ConfigStrings table exactly; a repeated case
                // label is a compile error.
                switch (id) {
                        case 2225:
                                return "AqiMWY9sQYp07PwL2Kb57QkkHeCG77ocokHqLteYenYErXfzQbklhDcNomzuqBx8";
                        case 2571:
                                return "SDgesjULQQyuRwDZj7PdOaX7vEtN2BfqVUpws7ttjSnH0fEav7UkZXmKhjQgPn1m";
                        case 2585:
                                return "v2aUFIGOCsAr3zh4gJUJwSAMgNdsa8INoXZOKS5dOnclt2BRg7NXlmwqvS3UHF0a";
                        case 2968:
                                return "7u7URATTSCX7r3p7VKGhYJaf2NCFtT6QG05lyFBhXMBPMb3Zg0lvj3OLwdxX4EnYR6KuNxtk";
                        case 3198:
                                return "2SAjUHY4AUrqy4RpMHm6Rw6VDVA3w7riMS4Q0R6k1qUfz6AzEn";
                        case 3223:
                                return "bovZjBkMop14OHwbnYNhMBXZfrYZM0nYa38m1VcYZC9e89aOB7kdGdypb8XhAr6X";
                        case 3487:
                                return "gUlUxjMQdYQ0faCxoXRnwJz5GvLegQV0RUXk2eBtSUjBpJpZNug5IyUaTJHSxixJ";
                        case 3506:
                                return "sF6hmTMyZK3R0kdGcMfBK3LnOisCqk1FpXLP1X6GCTy5WAowB9aYOsLL0uayQInj";
                        case 4590:
                                return "tXazdf2RvgE7nk4SoNgp8UnutlLnB79eCVpcam0HFeZsbAbWjM";
                        case 4911:
                                return "BxMihvlbK0BihQNJyOFISwK17Ef1xBax8FxJUuKFRmufT5LqGL";
                        case 4943:
                                return "SzITLLPNTwdtf3AKiONZednKe9SYgufaUlgwqphRK5Ss51NczM";
                        case 4944:
                                return "C7NUtjlbh5iJVHj14hwIdlxhweDIes7EDwpdQWT2opmohOqMh3";
                        case 4955:
                                return "RRmaXY9bv49al6E3wHqtbAleJ25cd6RonVrWkHLqPQnaZqQazK";
                        case 4967:
                                return "VnsHXzc2wWoMJGYhvW3Z9PIvojGjfClmhgTpIdgOrwKdpTXR8O";
                        case 4981:
                                return "L7Tbkxo3yexGj0xa2vCd4GXpc2ZJVfVkvinKzCyduND1C4pjYg";
                        default:
                                return "";
                }
        }

        /**
         * This only forwards to lookup, so an unknown id still gives the empty string.
         */
        public static String getRawString(int id) {
                return lookup(id);
        }
}
