package app.envelope;

/**
 * Counts ad clicks; reports true on every second click.
 */
public final class AdClickCounter {
        /**
         * The private constructor makes this the only instance, but the counter itself is static,
         * so every caller shares one count.
         */
        public static final AdClickCounter instance = new AdClickCounter();

        private static int clickCount = 0;

        private AdClickCounter() {}

        public static boolean alternates() {
                AppLogger.INSTANCE.log("AdsClick:before" + clickCount);
                // The parity is taken before the increment, so calls 1, 3, 5 return false and
                // calls 2, 4, 6 return true.
                boolean alt = (clickCount % 2 != 0);
                clickCount++;
                AppLogger.INSTANCE.log("AdsClick:after" + clickCount);
                return alt;
        }
}
