package app.envelope;

/**
 * Singleton key table keyed by the same ids as UrlTable; it holds no state, so repeated lookups
 * are deterministic.
 */
public final class KeyTableG {
    public static final KeyTableG INSTANCE = new KeyTableG();
    private KeyTableG() {}

    /**
     * @return empty string when key missing
     */
    public static String lookup(int id) {
        // Each case returns a constant, so the same id always yields the same string; adding an id
        // here without adding it to the sibling tables leaves them out of step.
        switch (id) {
            case 2225: return "MKHmbXO92SRMYmOo7zv9lOclcFYLisYbUEMiSo7BS5j3zkuCLBJVoTpOtLu03ubz";
            case 2571: return "chj8PEs7yH8NHY4izEaN075x3RLZjxn8mKzWkIs7j73pYTc35GyWLu2jka33g2MZ";
            case 2585: return "COmPKTSIPGYqwSk1Z71RV3tdtHxP4MaSgHCaGuFlkuYGBXWL6K7n7Tzr2iqYdUNm";
            case 2968: return "WKIlkIRij3bGeUaULtBfrp8p2Ux99JbWNRlPOnWCgbT7sxNu6qGsJ53PL6SFpDz9Pb2X8JVX";
            case 3198: return "ECkXLlK0Y7EeoOiR1gxI05vYG717kKXCBMN9KaWReYR59nZVim";
            case 3223: return "3ZYe8QRpXDVCflrjJPU8npAaVIgm8bezPgSpEnyWID3CJXjxCAAeezdaWjYrURtx";
            case 3487: return "mia0f75xV3f8uARxxDczkY4sMNWy0TS3AIBtXnLz1S9Zq6O1t4cJYwnXIAJiTEHV";
            case 3506: return "RyT9x0k4qPiFkQp0Hh9m2YjZoZgh0rfZmgJJtUhQw66G19efMcmEcITNmUonZRWu";
            case 4590: return "iVaSVM1pGszm9GsUniFxa8uxboFQwOBrqn2pBvfDTuN7xZwrih";
            case 4911: return "KOrVICO5eOjkmzttRk6t6Eo0CxKn4vvRaAWtwG5YjuD6X4uknq";
            case 4943: return "OYEpUUHUF3nawWB667bQRcgw0HmJfXqv8G7aCDE2xCto3YutN3";
            case 4944: return "Kx4hUNhPC6z12rKgPG9zrK3eS2F1xODReoFohzJgkjm1ZW9EDu";
            case 4955: return "TzfQ70fWltrvKkGCCqXYXvAVWkNX4H3uqFUZQwUEeCfUNchVWZ";
            case 4967: return "lHd2gnl1NvPwA8CWaCwO5tlaNouHkZNAk4y7HJqWn6dvG67IIm";
            case 4981: return "Tj7Bv9vzhVNg6Ucr50u8gmaAiy7aeWweoMJpXfEw8xN1DEIbyR";
            // Default branch: any id not listed, including zero or negative ones, yields an empty
            // string.
            default: return "";
        }
    }
}
