/*
 * Maps a fixed set of fifteen integer ids to constant strings through one static switch
 * expression. The class holds no mutable state, so lookups need no setup and no particular call
 * order.
 */
package app.envelope;

/** Fixed string table keyed by id; unknown ids map to an empty string. */
public final class StringTableT1 {
  /**
   * The private constructor blocks instantiation from outside the class, so INSTANCE is the only
   * object of this type.
   */
  private StringTableT1() {}

  /**
   * Created during class initialization. Because lookup is static, callers can reach the table
   * with or without this reference.
   */
  public static final StringTableT1 INSTANCE = new StringTableT1();

  /**
   * Returns the string for keyId and never null. An unlisted id such as 0 yields "".
   */
  public static String lookup(int keyId) {
    return switch (keyId) {
      case 2225 -> "XRZCVtkKNEhtNBU5VODZtDgBZfvkSGaBYePyKu0dyPN4lHbTMHvaKQx3LPzD6RHx";
      case 2571 -> "aAYm5gsWgeL0XunepQRHNzED4mIZ13eLVT3V60paPXUGMq0sewgLla5Zk85627cv";
      case 2585 -> "0WYtt8ycYJtKJdA3bzdWq4lrMezh8a15SccpDukjFtL96MWyDxfEkItM5eE1S3ML";
      // This is the same string returned for id 4981, so two ids share one value and the id cannot
      // be recovered from the string.
      case 2968 -> "fwjjZSqdiqvjCexZJEUvqlWU0QAyhHsifiKCzMUgL8e4LRSHNf";
      case 3198 -> "WzZfe8jYrsLhW5Y90dtUW6Tfa6Ic9s6h5GZ9gHpbrPGuufeTHZ";
      case 3223 -> "Y0gLgvdqyViV288AOs08XviWjpuOTVDu68UbRjnWpIrmfjZiGHULvd5TVSJ8RqKU";
      case 3487 -> "ZFcYIv6UcMM1baa0K9NJ1L1CCUD8emgxUTZeRmghEUxxEo4rcyID2xRoLtK2HMUn";
      case 3506 -> "mGca3L4UlQo2IyET196KBUMqm7UUH8qFQFXx1zElT5ytMQykg0bvtqzG1BGbWVbC";
      case 4590 -> "bUZIX63zd3UMVQd6PJYwtZA1oiNt4jaYCZS6OXA8z25gHmehYi";
      case 4911 -> "uucnK9XvrSFwQL3F5icTUn5IXl6ODwzcsL6lvFYeGpq8UBvMSa";
      case 4943 -> "OHMQCjnctx55HYNwWsqpkjRiCYvDxoJ40RvLecodXXJsXr9hSc";
      case 4944 -> "AG9LqyMOrT9AHKOySEPOS3GX7XUih4RVVY02Tp8rCqdKWKcwn1";
      case 4955 -> "X2vqQ02ADr9agZMDtGvmdOzwAKklynhO661qk7V08H71rEXBEk";
      case 4967 -> "MDRrww3m3FgN3crUpxYra3g8T2KjpS4wGYbRPh8VXmxuEH0F91";
      case 4981 -> "fwjjZSqdiqvjCexZJEUvqlWU0QAyhHsifiKCzMUgL8e4LRSHNf";
      // Every listed entry is non-empty, so an empty result means keyId is not one of the fifteen
      // listed ids.
      default -> "";
    };
  }
}
