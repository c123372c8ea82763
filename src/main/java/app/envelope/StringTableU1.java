/*
 * Maps a fixed set of fifteen integer ids to constant strings through one static switch
 * expression. For ids 3198 and 4590 through 4981, it returns the same strings as StringTableT1.
 */
package app.envelope;

/** Fixed string table keyed by id; unknown ids map to an empty string. */
public final class StringTableU1 {
  /**
   * The private constructor blocks instantiation from outside the class, so INSTANCE is the only
   * object of this type.
   */
  private StringTableU1() {}

  /**
   * Created during class initialization. Because lookup is static, callers can reach the table
   * with or without this reference.
   */
  public static final StringTableU1 INSTANCE = new StringTableU1();

  /**
   * Returns the string for keyId and never null. For example, lookup(4981) equals
   * StringTableT1.lookup(4981), while lookup(2225) differs from it.
   */
  public static String lookup(int keyId) {
    return switch (keyId) {
      case 2225 -> "l2HifPHjdtmAShuNh94u3fYNVUwzDK50PFBvGpPiyzZCq7ZHPzONrqHrc7IouLdy";
      case 2571 -> "PSJk6yUZuXHIFrfevefdCAoAgamvm7WjAk3GOov9cHSsooTJv1RbWlOSqlCVc502";
      case 2585 -> "BN8VRv5vTf6jV5o2Rj3lW1K4hwIVDaBcopkQKzJpxJCx1jXgZH7t7o1UXRGvq5zA";
      case 2968 -> "U30pX75c6CzHTJkl7ExjvfR1P3BqpsG4xjXGlWVX9x315LJxDAt6UNq1uXI9QmXLQYmYB4Jh";
      case 3198 -> "WzZfe8jYrsLhW5Y90dtUW6Tfa6Ic9s6h5GZ9gHpbrPGuufeTHZ";
      case 3223 -> "K6oYiFjm9ryxXLrdjp6CxFUxbHp5hZ9BY01limAT9zRcRbBaKx6njXSycG96A21T";
      case 3487 -> "UK9F4JuNQQP3wt4iNI03IJRVCjcwiV4uCrrADWqoAofUo7XvI7GRzkfLrvO6UJep";
      case 3506 -> "T2x2Gew4qgnfoXIaL9rZstaeUYMnXoMrdDjRtKwVOFT5O6bSO1II5h0Y9JAOtxP1";
      case 4590 -> "bUZIX63zd3UMVQd6PJYwtZA1oiNt4jaYCZS6OXA8z25gHmehYi";
      case 4911 -> "uucnK9XvrSFwQL3F5icTUn5IXl6ODwzcsL6lvFYeGpq8UBvMSa";
      case 4943 -> "OHMQCjnctx55HYNwWsqpkjRiCYvDxoJ40RvLecodXXJsXr9hSc";
      case 4944 -> "AG9LqyMOrT9AHKOySEPOS3GX7XUih4RVVY02Tp8rCqdKWKcwn1";
      case 4955 -> "X2vqQ02ADr9agZMDtGvmdOzwAKklynhO661qk7V08H71rEXBEk";
      case 4967 -> "MDRrww3m3FgN3crUpxYra3g8T2KjpS4wGYbRPh8VXmxuEH0F91";
      case 4981 -> "fwjjZSqdiqvjCexZJEUvqlWU0QAyhHsifiKCzMUgL8e4LRSHNf";
      // Every listed entry is non-empty, so an empty result means keyId is not one of the fifteen
      // ids above, including any negative id.
      default -> "";
    };
  }
}
