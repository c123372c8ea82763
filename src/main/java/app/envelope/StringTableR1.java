/*
 * Maps a fixed set of fifteen integer ids to constant strings through one static switch
 * expression. The class holds no mutable state, so lookups need no setup and no particular call
 * order.
 */
package app.envelope;

/** Fixed string table keyed by id; unknown ids map to an empty string. */
public final class StringTableR1 {
  /**
   * The private constructor blocks instantiation from outside the class, so INSTANCE is the only
   * object of this type.
   */
  private StringTableR1() {}

  /**
   * Created during class initialization. Because lookup is static, callers can reach the table
   * with or without this reference.
   */
  public static final StringTableR1 INSTANCE = new StringTableR1();

  /**
   * Returns the string for keyId and never null. For example, lookup(3506) yields the eighth entry
   * and lookup(3505) yields "".
   */
  public static String lookup(int keyId) {
    return switch (keyId) {
      case 2225 -> "HsRHWyFohgg0yjyOL6UUNh18vcPEs0iYh2OwxhJ3PRSsufM1TtlCAWfBEOjfPV8C";
      case 2571 -> "5Lf0Yyjgi1kz4Zt9LeQz8pDHzRx3RPNc0CfkIHoNWSeqmGHfkLStF0CqsXhjRdqn";
      case 2585 -> "blnGtFD6bPxnpsLtgGKHNLEL7wF03wvWr112m8faQxoXUGrOHLG8Tkre44g54wIY";
      case 2968 -> "H66UuXLhUhIcMvPkxNgK8YDCR15HEJIWiD1P5eb8AdbIO0wLjP2c1jZMTXozhKZZtCRpBzwi";
      case 3198 -> "OKt52Qp9BqLtaEvjD2PdjsWFJgy5NzWpXiuGIDS7tYvgUNmu1r";
      case 3223 -> "GLAgiPpMrjgjAMJzZfl5bKFLUwJmUSInBNs0EtjNaXcVZWak43YiN6vA93JOY89p";
      case 3487 -> "R9o4VQfufC4UzQ6J0Qgl2u7ztY6GtyARu5P0CQ9CvEIia0s6zBjyqixku0Z6lXyI";
      case 3506 -> "BnJeYhhipqROJ5r7rNemtVq8JokkbPqBarBp6hzLOhJ7QhrvHHHMv87fkmlB1hl6";
      case 4590 -> "RsUe8Zc8umjcRZy4VvNxR2qhcpnfmzNBowUFQuhjz60b1RQhVg";
      case 4911 -> "zqRXZ9UJcCYsOAFmInnk5dcBbtBMcKwkQLNnK74q6KELHtVOVm";
      case 4943 -> "oYHueTDw3dFVQx9Zs5oIuJLcGAsvbCkKjyKWT3VSicDTmobcfy";
      case 4944 -> "y9v6iHvhjzkofax219GuTWaeADwyC7h7kkrSNuY7bnIqRwRBnm";
      case 4955 -> "0z4VTGBb9Thl5IpEedYVa1Ibnpk1yzJowL0IL996NuMKdgh2Cr";
      case 4967 -> "Eg4yP3Qh2AdARJXd235VJtsiEN1sVaFybfPTLydyiAkRLV6h5i";
      case 4981 -> "2SMawOzcORZkefPdweoAHCrr3b9XyLR26iHjwciFbtuQIFU2z4";
      // Every listed entry is non-empty, so an empty result means keyId is not one of the fifteen
      // ids above, including any negative id.
      default -> "";
    };
  }
}
