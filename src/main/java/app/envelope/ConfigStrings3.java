package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class ConfigStrings3 {
        /**
         * This is the single instance, because the constructor is private; the static lookup
         * carries no per-object state.
         */
        public static final ConfigStrings3 instance = new ConfigStrings3();

        private ConfigStrings3() {}

        /**
         * Returns the string stored for id, or an empty string otherwise. Null is never returned,
         * and no listed entry is empty.
         */
        public static String lookup(int id) {
                // The fifteen ids here are the same ones keyed in each other ConfigStrings table;
                // repeated labels fail to compile.
                switch (id) {
                        case 2225:
                                return "QMkIls3ErjsdgXhdxVmzx0OYcblO765aztTSDChJduPVL61v3hz5zoM12xqNNZER";
                        case 2571:
                                return "AfTeegQrRXxg62hiJZPStmHq64g0dh6QbX3l023UZMtTYscr7OErlImRCj9DS1On";
                        case 2585:
                                return "Mefp8Zn8mQq6BQDepgwuvSeboiyD5GJOapalxtpm9xNV1TN343ZkVp7YPThMmZPH";
                        case 2968:
                                return "Pizf8nJE77gXRjflTKSerir5WwmR2xiKBkqYKyoKLKfh34aQ5LI3gZL22M2sSj0A3Zd02OAN";
                        case 3198:
                                return "eeFUxMgakcX8qKK40ZHNqao5KRfwt4aFZuycXw0Oe85oMtNlTa";
                        case 3223:
                                return "VscXFr4Axip1kzmafzXaqK8YBjoj98Ie1401IZBFidgEs2NRLnixdFbPftCQPPZq";
                        case 3487:
                                return "dPXvkYBv6VtVtWwwU7J672640bbA3D0oVdctLHQ02A1QfxGDjSWIdtsVAGNUBYpI";
                        case 3506:
                                return "Lb3FC9wNf192ZZsXHTnjq5FgOhmumjXosLRRR9sPUEXxNj3JKbUqBNQpaLR1P9Ko";
                        case 4590:
                                return "gfEFC2AFvAWg1Dk8HL61vAhJ7eqczgyeuHUD7ijL8jQK8W21Db";
                        case 4911:
                                return "uC6GBVzi3jTBm3z9mbpvmzHXa6iTNglILHpceFrDJ7a9xLlKaH";
                        case 4943:
                                return "oTwYjTkZiZMp4mLtRehvM8S8fWBKGCuDPmot5CCXWvMxfCPNAf";
                        case 4944:
                                return "awr1LgyHTVjl8b0D8LpmkusOZifGVlNUGk9qVAhHgwd4mdU02y";
                        case 4955:
                                return "BfSIrxEMtNqVAAQAhn0Hwx31CO7UE8Q1h9CLdOSC1hh4sS0pJk";
                        case 4967:
                                return "ALWY9sAGBK3DwJBus4jBTvtYgEZOEONvcQn6uj3DlDRfwOMtn4";
                        case 4981:
                                return "PQSLe6J7KQwb7ghHfrfEm4ALjS8zjQKgKlDnu7GoDoe8csHPf2";
                        // Every id not matched above, zero and negatives included, falls through
                        // to this.
                        default:
                                return "";
                }
        }
}
