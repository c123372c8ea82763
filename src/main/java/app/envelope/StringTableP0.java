/*
 * Maps a fixed set of fifteen integer ids to constant strings through one static switch
 * expression. The class holds no mutable state, so lookups need no setup and no particular call
 * order.
 */
package app.envelope;

/** Fixed string table keyed by id; unknown ids map to an empty string. */
public final class StringTableP0 {
  /**
   * The private constructor blocks instantiation from outside the class, so INSTANCE is the only
   * object of this type.
   */
  private StringTableP0() {}

  /**
   * Created during class initialization. Because lookup is static, callers can reach the table
   * with or without this reference.
   */
  public static final StringTableP0 INSTANCE = new StringTableP0();

  /**
   * Returns the string for keyId and never null. For example, lookup(2571) yields the second entry
   * and lookup(-1) yields "".
   */
  public static String lookup(int keyId) {
    return switch (keyId) {
      case 2225 -> "QIRB1V7BrPIFKjQvEzyZNHnNrKPqy1aqX6iwcrdxEqeZzW7aU3XYGJV4v4WZKByx";
      case 2571 -> "eWeoATK6q5LDG3tXSDlMuOByEQm4waZHIvAgaLR80EA268SdEWNyvkVDOpqHoEY0";
      case 2585 -> "QDQANavoJsxQGQnscr0iZGJaiuwxchyTv2l2QtpKONJwopijFHYmv0qoFKX9fi6P";
      case 2968 -> "RQC9zAgMZSAVhieynYStKgJnTi1vQ7TX4JEufAEgbg1dUhrLYroK3z6N8BBS4LibSmfcoBl8";
      case 3198 -> "pKmGcrBCbi39oXRQdqHpCAmjBOIOeW1OdV8hqyqNCbFB40aWrL";
      case 3223 -> "kB3BUajtiIvlybQc3EY79Dd2h7jBh91zg14rufXhbS0fia66hJ2Ggu63znbnepUp";
      case 3487 -> "8cuUn5uRZvIx0t9Z7WxifvCtsV9QtgmhnSQwFWVLNvDu1xkQNpo3vHruIyZhjwmY";
      case 3506 -> "WMdyU2XjllCJb50iJfsUizK1I4dJdBrSrKXEO6IeGloC9CzfsxWIA4m6OG1NyqIP";
      case 4590 -> "bjeP3rimHvG4A1bXf8EoLypuhq3vMDfCxPDNvPl4b0cJwluBa4";
      case 4911 -> "5tGfx68eppJhOYd9jyjZEqTbCVNS2wlSQtm8ARVj6xVvKyq9ta";
      case 4943 -> "MXhf0QgGV8K2fsT5V7Qi35tW4EtLKRsdwRo6BKD6KFTypKhwYp";
      case 4944 -> "y2mCiDFrRgRIsDFs5i6MSnmxesNW3VbfGNHDj6pI4jniPyr4N1";
      case 4955 -> "7iVHbTYifZXKxegkgV0dwKxWSf8jiynVszyaLYNcqpMeKNjhU7";
      case 4967 -> "n59sMh6WuAw8RU5YDy28EWKmutgCYJIxkxNzEwBBDNgVOb7A38";
      case 4981 -> "N6FUZUBiN6Z26AaFMwIyoZjtxOKhrGyZUFA2en7g9VBQTwACKH";
      // Every listed entry is non-empty, so an empty result means keyId is not one of the fifteen
      // ids above, including any negative id.
      default -> "";
    };
  }
}
