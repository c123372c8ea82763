package app.envelope;

/**
 * Same fifteen-id layout as the other key tables.
 */
public final class KeyTableF {
    public static final KeyTableF INSTANCE = new KeyTableF();
    private KeyTableF() {}

    /**
     * @return empty string when key missing
     */
    public static String lookup(int id) {
        // None of these values match any of the other tables, so this table cannot stand in for
        // another even for the shared ids.
        switch (id) {
            case 2225: return "Nh9yDFMzDu5HZ1aBEak9wuEzfDRB9x8ClasmxcMqR8QSqw0V4AoOJs1Oarah7gI6";
            case 2571: return "c2PeidUhftbxH3rD6XR9Sz0DIN6WPQO1CQYdENzCWnSnQTJnS6tdEEXoIf3IZsLN";
            case 2585: return "zUht0MLGAHUZ9ajtw42jSiWRt196YKLB8lGyC1whXYyehDmXRHwJU5sZiAk8oqxt";
            case 2968: return "aie9N0g0TiU1Xrm7mttjcgHf8EgPm1z45b0RWuQk9No4HmPceO7Xv7W7kQx1PjdxBdPxn6dq";
            case 3198: return "6e8ln5jHQ42Uz8PV5jPWp9zdrhMtW3Kep7rcrJ8uGubi5BroaA";
            case 3223: return "PulYXOgZfJM41kraCMNuD7tI4rLagI6Xi04pwZB4r7N0vWhD6jhMoCjqCsgpORWC";
            case 3487: return "Xpojnj6i07etn1HCwOE4oc30LcnTOL3Thr55dn2zBfjSqqM8NxO7k9R51L96pndH";
            case 3506: return "OOrf091uQbD9EoE1Xr4X4mRd6sU8nGCJiSXTeTrCD9zBajQVeJMamKeT0prLe3hW";
            case 4590: return "nHW9Qfy2lv4K9wlmfsInCflGzvOVeCAczJgUGfiMyHQlh0Vrqy";
            case 4911: return "G4sl9D3ZOk8dGc2QDJxzWZBIwSZwM4L35HAdDs46zypTixGQen";
            case 4943: return "cxwIbdAB2IbzGEzpIOCKTTetGVyLxWRihx9Manf7TfnQrg11MM";
            case 4944: return "OY5SlZANJRaPKA5z4eRrsVBgBKUU9KHJ1FphYuhecdsRyWp33c";
            case 4955: return "1ZhlDdDcNxavbCCdyJvGUKatgP7jigdpUa67gRk2RBLLcCAZ7g";
            case 4967: return "4va3v98g4vMG36e8JoTKQANafFPJdclcgwIQX7mvSG8HMiSNJz";
            case 4981: return "hbRApiJ7ikvLpZc1dU1JYuu6oFhbbz0JiuBL3ZxZVFHrY4LtOw";
            // Unknown ids give an empty string; an empty string is therefore the only result that
            // means no entry.
            default: return "";
        }
    }

    public static String getRawString(int id) {
        return lookup(id);
    }
}
