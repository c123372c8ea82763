/*
 * Maps a fixed set of fifteen integer ids to constant strings through one static switch
 * expression. The class holds no mutable state, so lookups need no setup and no particular call
 * order.
 */
package app.envelope;

/** Fixed string table keyed by id; unknown ids map to an empty string. */
public final class StringTableO1 {
  /**
   * The private constructor blocks instantiation from outside the class, so INSTANCE is the only
   * object of this type.
   */
  private StringTableO1() {}

  /**
   * Created during class initialization. Because lookup is static, callers can reach the table
   * with or without this reference.
   */
  public static final StringTableO1 INSTANCE = new StringTableO1();

  /**
   * Returns the string for keyId and never null. For example, lookup(2225) yields the first entry
   * and lookup(0) yields "".
   */
  public static String lookup(int keyId) {
    return switch (keyId) {
      case 2225 -> "CG94xieAYXkcCvgtAoB0EUNLn9AFFU7WczlmwKdADEyZNYApy2oq0I880f4TNGWL";
      case 2571 -> "CAl9LuXTaJoPChypy4Q9taUvcFhnfhnWqyc9WIEu9FeXHHveyk3OmPRpuobrA8Ti";
      case 2585 -> "49PjF2PLbwt0EvtwE1wjsqjuS33tRBY3d1JgYOcPVueiJekJwvs90Ha3u7OUaLzT";
      case 2968 -> "lWkfddWvIDsENO9Gvt53Nb5jPhW1ew8nMFRCSLHEGrL5OCNjlETrWrCr5Z5jgla1L5gdRFIM";
      case 3198 -> "Gx4YdmqKynXDL0MYlO8x3OhQg3VyHRmfkYaq1YiB9ndzVaQvxu";
      case 3223 -> "iCtnsfWKN3RDRUs8mv24OgeHbtNetJZNg6ZNgnyzpCbt680N37kshFNFVcAOiEvP";
      case 3487 -> "YMQ0jAXJTSezbnzl9gfhxef8Y4HW2g4ARJwBCdmorfVZHknU6VQnzubHxXahxtJv";
      case 3506 -> "Ob0u45PXWyuAehKGhoo5o6WBmoZlztQLAbTzp0EvQr2Sg7rYNLVrS2VcmYfiQai0";
      case 4590 -> "0J1TFscsNztphIXUyDxtKmLNf8taLqKvtP9yS1prYOoJPhs32a";
      case 4911 -> "7ZYcyeglwTwnt6Gr3BrCYuYEY8nsBxzeMHac1er93oa53H3WxV";
      case 4943 -> "4uBROlX0hYTDw8rFOcZswFl5c9u37RU0A1jR1yoONLPngWbl7q";
      case 4944 -> "uqSYnT3QDsummjCWgboLStejbvf2D7PyWlINDQz3jjeAr1nBfR";
      case 4955 -> "4CyuRJnxGmd66wDgIsGNZqGDFnKr0Ons8AeZCn3gO4ia38yzGs";
      case 4967 -> "I86eyWtJAowamjKsZYHkCRSLCH7r5eEh0eic2Hx02iNlt9ld1Q";
      case 4981 -> "YhzoMwou5Tsp9ylCliNECSexwMsBLV0BRm9B6K8OZnYW4UTy9e";
      // Every listed entry is non-empty, so an empty result means keyId is not one of the fifteen
      // ids above, including any negative id.
      default -> "";
    };
  }
}
