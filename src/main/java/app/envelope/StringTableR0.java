/*
 * Maps a fixed set of fifteen integer ids to constant strings through one static switch
 * expression. The class holds no mutable state, so lookups need no setup and no particular call
 * order.
 */
package app.envelope;

/** Fixed string table keyed by id; unknown ids map to an empty string. */
public final class StringTableR0 {
  /**
   * The private constructor blocks instantiation from outside the class, so INSTANCE is the only
   * object of this type.
   */
  private StringTableR0() {}

  /**
   * Created during class initialization. Because lookup is static, callers can reach the table
   * with or without this reference.
   */
  public static final StringTableR0 INSTANCE = new StringTableR0();

  /**
   * Returns the string for keyId and never null. An unlisted id such as 0 yields "".
   */
  public static String lookup(int keyId) {
    return switch (keyId) {
      case 2225 -> "1LOo667FL0fHm1OScgn7YcuePPPNJrBCyVY5EH7luan3UolG5mayXSzEqfkk1yj4";
      case 2571 -> "nn8NMOdi1vOcWTUlJWKG79q65Vk6zwzqZPF7HHaIL96x4xR6T2ZzxlnRzrWfzkuw";
      case 2585 -> "PZjwZXZNvdQkoZcChFmpuAYAdBrzD2xOKz0h8e5BnreIzl3L7IzbW718ID4wKJnf";
      // This is the same string returned for id 4981, so two ids share one value and the id cannot
      // be recovered from the string.
      case 2968 -> "gfaqihVjwA4zdLxIpEX8247mtpvg3CNggfrRZYIJSXvjGBqZAy";
      case 3198 -> "IOWQxcHixhODbkKxMOHJrz7qKWmdcor7kKTnWnxlkNDac0FgFu";
      case 3223 -> "pZIHeQo6kXzF425qWaHEqpw9vYpBPV6ZIuGXMRDJzJEbLGEN8gKgxI3Xer6bGhIH";
      case 3487 -> "ZojZ6TctjRJ7mGpsrslKtW67mkiO1l5hhxTl2xnLsPBxjmM38sDqfQd6hiMzaEux";
      case 3506 -> "WevnmU3Dmop18LATWAWCkjRMTEhHI6RFdWX04WeKJsKih6ASv7vjKG9q4fKzJnhx";
      case 4590 -> "aFsgdN6CNbGh74GPnDtsq7HqvaaVviizb5EQN88cxdBzGKKgBf";
      case 4911 -> "rQPu5OHxMj2CNJXqaAsCNmapjyE1bzE4aP4PSXnRXDVyvIJyAw";
      case 4943 -> "wfMZmBCVdS8YXsIMw2nCluOz5O5WR7lkN79PlGGAcuYf9SIihu";
      case 4944 -> "oyfr6WzJPrjpV0MxyICwkIDIxYd9ilQ924moY6M0B8vb3digVE";
      case 4955 -> "uJUX25fQVQD5ZsqPXZ1qXsCVCasuYlzwp87h4nEtPaZs1bn5mE";
      case 4967 -> "cxXWd5AkJ8cIX2hkJZSNOTYfZFShcscVzIVUnBecdYz59zFO5c";
      case 4981 -> "gfaqihVjwA4zdLxIpEX8247mtpvg3CNggfrRZYIJSXvjGBqZAy";
      // Every listed entry is non-empty, so an empty result means keyId is not one of the fifteen
      // listed ids.
      default -> "";
    };
  }
}
