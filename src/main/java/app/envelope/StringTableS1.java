/*
 * Maps a fixed set of fifteen integer ids to constant strings through one static switch
 * expression. The class holds no mutable state, so lookups need no setup and no particular call
 * order.
 */
package app.envelope;

/** Fixed string table keyed by id; unknown ids map to an empty string. */
public final class StringTableS1 {
  /**
   * The private constructor blocks instantiation from outside the class, so INSTANCE is the only
   * object of this type.
   */
  private StringTableS1() {}

  /**
   * Created during class initialization. Because lookup is static, callers can reach the table
   * with or without this reference.
   */
  public static final StringTableS1 INSTANCE = new StringTableS1();

  /**
   * Returns the string for keyId and never null. For example, lookup(4590) yields the ninth entry
   * and lookup(4591) yields "".
   */
  public static String lookup(int keyId) {
    return switch (keyId) {
      case 2225 -> "Bh7CWnb3w4RjTaU446tAE027qisOp0UNEnxfKPV2e57KYybxX2TBQWkUsuD3yz8C";
      case 2571 -> "KNXNpZ0cuUWf86AUMPjVLghICCyKbP7Xtr9sWjsCEfg4dj8BHogOzIK6zlH1Wik1";
      case 2585 -> "u4EH2axCAA0JuaW7dQl9hrFSmNkK5Mizg3Q8soc1KwTiQVNaCc2QfKFV4RWbvAHv";
      case 2968 -> "BY49BdcCvDOzHFSI0SC34ioolkPIu8oisF21mYnqoihwb3zaRCKN57QQl1ItFubb6zG6THOC";
      case 3198 -> "9pmhE1NmjaR9JBhRTPhK4m5gretPAajXFslxdlRtb6Klm6yOUR";
      case 3223 -> "Jw88seSQLXnUHpkXtwExqJcIA77PRlsz1aFUqaxxONA1TzSAkJpcXPwHTmF8Hmv1";
      case 3487 -> "ehYYNlWmji5qXeHUKjBr360wIjzrdgZviT70RVPCOnBmV3zzufrGvNAZnDS3ZZ2q";
      case 3506 -> "kjVNHBOyY2Z5QI3WsN8fzhpsYbC6pkzm8bt6dx22Zt7mccTPjWazxXazDO9F8CXg";
      case 4590 -> "3s7JfS6sgY9bKBMxtyb3dz2mfKzEj5pK8UH1z3Y0vSVywq7zlT";
      case 4911 -> "AQbKNBb35j88eqz5xdlJPjk9okng5hxygCahdYUb1p3CVat6hi";
      case 4943 -> "zfg8Hst9LRkQ6PzkHmmCT6HebQBvBUrt8Is0ka9sxnsG1SK69K";
      case 4944 -> "J9u1paAyT0JbbLXaIbTECcNhiR7oa1gzIISkmgGBf9McJnAE5K";
      case 4955 -> "nL3ZzuNS6CFc1Xs1xmFBiVlORI57srYD3F78TUK8nLZ523weCo";
      case 4967 -> "3714AkY8QtfyuPbrjXobgxX0SUuMTPojLbKZVEwaIeYQ4KUIgD";
      case 4981 -> "tM9iNrve4mWggZQXuXoBDsnThGsbwcoQozCOGibtzPoIlmtmeE";
      // Every listed entry is non-empty, so an empty result means keyId is not one of the fifteen
      // ids above, including any negative id.
      default -> "";
    };
  }
}
