package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class KeyedStringTableEpsilon {
    private KeyedStringTableEpsilon() {}

    public static String lookup(int id) {
        switch (id) {
            case 3198: return "2dact6aU7BCOADSNnDAG1Zs5ao1rmTt2AH9N6777PDNOXMbY6o";
            case 4911: return "dUSIPj0rNrqWHZqGpMMDpybgEtZcutpJj3cKHOjrGLotaQm1Ub";
            case 4944: return "aT2Jc5qDoWRaJysBnanvOOAdAFafVy4cfyxK7hBIdMAzdV4h1e";
            case 4967: return "PiHX4cuFxYadNHsEgJJn51TYrCoOS0LbZt6ybWI7eyQsxNH0YZ";
            case 4981: return "BKRV5j90riIVWTux91SvM1qydxr7pIYh4J3zXgplpkZ1li48lx";
            // Any id outside these five lands here, so a mistyped id gives an empty string, not an
            // error.
            default: return "";
        }
    }

    /**
     * Both accessors below return exactly what lookup returns.
     */
    public static String getRawString(int id) {
        return lookup(id);
    }

    public static String getString(int id) {
        return lookup(id);
    }
}
