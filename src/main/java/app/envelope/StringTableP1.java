/*
 * Maps a fixed set of fifteen integer ids to constant strings through one static switch
 * expression. The class holds no mutable state, so lookups need no setup and no particular call
 * order.
 */
package app.envelope;

/** Fixed string table keyed by id; unknown ids map to an empty string. */
public final class StringTableP1 {
  /**
   * The private constructor blocks instantiation from outside the class, so INSTANCE is the only
   * object of this type.
   */
  private StringTableP1() {}

  /**
   * Created during class initialization. Because lookup is static, callers can reach the table
   * with or without this reference.
   */
  public static final StringTableP1 INSTANCE = new StringTableP1();

  /**
   * Returns the string for keyId and never null. For example, lookup(4981) yields the last entry
   * and lookup(5000) yields "".
   */
  public static String lookup(int keyId) {
    return switch (keyId) {
      case 2225 -> "iRddV3vy3eBihPFNI7cJqEhO1fea7mvBFE5DvAlIFnkDumGdfshCGyO6rMgCOcD2";
      case 2571 -> "oY2uKEiV3vu54EcXkq3mmHgT7FIBwjCl5REZNbZcTCnz4IaPLp2noBmZe0y4PMcz";
      case 2585 -> "0lHMCnQZtZKMbWwohlAx4fxC3PogL34VyMjNnwIq0ehasju42SXNAoouCvFXW2XB";
      case 2968 -> "gl5u3MG58XZzMj3Y85w7udqIEKDRGurwFhfjQxH8DarN0aw1a93qKfLqSq9yre2TPEBNlqv8";
      case 3198 -> "vZA62HDc9xtwODGdqw4HTIUlXE80YIwdPyufLfG0h7I7ZWLrvM";
      case 3223 -> "BNCMEubtgTMWdqErVho7sNb7AxIQ4maeHSQcqMiN01fkTD3avNIv0bXvtVRBnXqt";
      case 3487 -> "v5P2IhVqGhRKPnUknVNZsIn2lIpcPglxNjM9MvhwZpBNnL022iK2YdOr8Abzm3ai";
      case 3506 -> "L6lr3Su43PVNxiWTSa9ksx6JDb3OuKJyeCapg57g227uch7N56fH3GggRc2kYWMF";
      case 4590 -> "69uBuf6iU5ll654Yd421W6GJiTi0IRp5XGNYeqAfsgEVGtVnb1";
      case 4911 -> "0abbudnqaHhK9AYPApOBn4vruU4SB79BENvUcATjHLvYqI5PTA";
      case 4943 -> "DBcrmzvgtTsZnWdbhRVvKP1ESdYQJurK2pUJo7kCBNOeg6M3cK";
      case 4944 -> "ybZmP3JifLrpUvuwdXvKog0EUgpLDiuRLqez6vRuOyp8rRonxZ";
      case 4955 -> "ZysInIKqEjrCwHN5wJdGsF1Ob8OimlucoqT3VzSNLwxSuuPwK7";
      case 4967 -> "IfmDfhItJS1wrF7uYnM5arfV8X3psJlVJ1tDoo1l1jrPL5Kf8H";
      case 4981 -> "tK9AwgXnO32QIZe8eaNKOUHejqqSdjrDHonjdUQKvKUb0WiHCH";
      // Every listed entry is non-empty, so an empty result means keyId is not one of the fifteen
      // ids above, including any negative id.
      default -> "";
    };
  }
}
