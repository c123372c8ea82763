/*
 * Maps a fixed set of fifteen integer ids to constant strings through one static switch
 * expression. The class holds no mutable state, so lookups need no setup and no particular call
 * order.
 */
package app.envelope;

/** Fixed string table keyed by id; unknown ids map to an empty string. */
public final class StringTableQ1 {
  /**
   * The private constructor blocks instantiation from outside the class, so INSTANCE is the only
   * object of this type.
   */
  private StringTableQ1() {}

  /**
   * Created during class initialization. Because lookup is static, callers can reach the table
   * with or without this reference.
   */
  public static final StringTableQ1 INSTANCE = new StringTableQ1();

  /**
   * Returns the string for keyId and never null. For example, lookup(3198) yields the fifth entry
   * and lookup(3199) yields "".
   */
  public static String lookup(int keyId) {
    return switch (keyId) {
      case 2225 -> "AOA2QFLCaco7ZjY3eY0XN6upQRkcl58tVMndD7PEac7H4aY9CUqlIjd7u7sBtriH";
      case 2571 -> "VpLSwNUkPVi1is8TRBbQFFxeHqEONDLTvRtDEeelcqctpaAlMswjJ3PbCsKbVsTH";
      case 2585 -> "4PrRWvYdZWxCCW0IhIeE20nmBkkVxorG40F203Y8d7dwAYwUHFfNexJ5OPH27GSi";
      case 2968 -> "JqR5TWmnRRlKIXWnfLiCbsheW5Y92PEIUb2oPyW4sidxaXbXSeTeG9ImPJjlOILDTJ2rYIQS";
      case 3198 -> "Vr91qC63QX48ydWwe0M9RaSW6yNSttTS1PCKzHiAhO1PIuctoO";
      case 3223 -> "VKTZc5iipoFOClM2uoOOb0AvGpVVgvU1EzrlaxMDufiKJEIm8HfeVxjbK9LbpdtD";
      case 3487 -> "5hd6Pl3hLBmIXwzvmqCkmIcEju6UpjL804iRij8PaFRoUxzfgBTOLcRMURHyEUwv";
      case 3506 -> "XwDDSEcmN0yYyLdUPnehHtMaeGNWZP2ClGSbgWbrln7znstO3lHPjD9yR0SLyaFy";
      case 4590 -> "Q9wMdTirman7OL2uG9Uv0b5yHfsdNK78sJGGnZE54Q0DmweNXr";
      case 4911 -> "Qy67vBFb51d583SGFJ6u0zKrmMr03gJ41SzCh43Ybrb98HY8x0";
      case 4943 -> "I2bOUzkVH3q6vsJ6aZFqyNHEfUIWQChllYjUNFacPbqsEoYWwk";
      case 4944 -> "QaiCCxvSKwDtdLZcBuR735xFOKeTeJjNTiSAy9Pa0gQy6Vjtbd";
      case 4955 -> "qT31fj6eJIQ8B1lUgg3SufKaE3HDgwaw9CamBbFL0ihq90HtTx";
      case 4967 -> "B36GKatXjaO8s57OvgF68NsnWy7sAqKdSbYg78X3c0PElSSejE";
      case 4981 -> "X2SpUhkKYH416Fpi6rBmXzTjjvgObgdGEPlnBEzNkF07FZ5q8s";
      // Every listed entry is non-empty, so an empty result means keyId is not one of the fifteen
      // ids above, including any negative id.
      default -> "";
    };
  }
}
