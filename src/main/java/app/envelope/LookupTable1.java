package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class LookupTable1 {
    private LookupTable1() {}

    public static String lookup(int id) {
        switch (id) {
            case 2968: return "jSSnQ09ekwMiyaHrKpFnp05kDmvZ3AewhSdR7Ay8pyfpVT9Bt9srMX11as0jlSBAisYxDZqy";
            // Only id 2968 has an entry; every other id gives empty.
            default: return "";
        }
    }
}
