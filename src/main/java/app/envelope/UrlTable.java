package app.envelope;

/**
 * Keyed by the same fifteen ids as the key tables, so an id that resolves here can be used against
 * them too.
 */
public final class UrlTable {
    public static final UrlTable INSTANCE = new UrlTable();
    private UrlTable() {}

    /**
     * @return empty string when id is missing
     */
    public static String lookup(int id) {
        // Only ids 2225, 2571, 3487 and 3506 return URL-shaped strings; the others return opaque
        // text, so callers must not assume every hit parses as a URL.
        switch (id) {
            case 2225: return "https://data-a.example/";
            case 2571: return "https://data-b.example/";
            case 2585: return "BCFo3vYzrfJ6E7x4npVw9ZIpRGqALcKtJF2kXFkWS2OxU38SiDi8DObdiWbtswtl";
            case 2968: return "Wa01mfjbro1mSn544LhiRwzSbgUhCd7qJFr5XNiGdcQp6wGlKzKQMTo2vEC1De6ep4QxpT3s";
            case 3198: return "yV7zC1gcJOdsog7XUHtSqFH5w6PjkeSEetJURnNb70wgN7DupG";
            case 3223: return "BDzPlOfiofZYDEtyTkblwwnc8pETOqfVEVCYeCp7g6QdbdkqZZwKRISNII0wcMt6";
            case 3487: return "https://data-c.example/";
            case 3506: return "https://data-d.example/";
            case 4590: return "NMWPjJuAHpgqivEoEwEqwLPS8eLqS3X7u7bL8QD78fKILphtvb";
            case 4911: return "bmUtvHZc99F8hnKabf6czSgsE7zSXlRXXRoeA9VlAg8UAc8IUv";
            case 4943: return "Q5TqTV4a9oY0OU5zD9hyVhQWmaOs1Jslayv4lqe40NHAaQm4Vj";
            case 4944: return "T39xoHkHXCmdJ5UyVdApzQ0grV5NwuMiHApw93prS1JlWI2Jpx";
            case 4955: return "jponF1nzZPJ9xXifJ5hDgn96ifhTCIWFUMyvCCxeXYedqRe0Mk";
            case 4967: return "n3gP8bS8LQZ09dHKRQyiu2rP6vIswciFXkGK4NHN56BMVY8fud";
            case 4981: return "vrbaw47qdRPmAo1OtHNhO7jGmCra0hNrgprhLn8K6bC2QBGUZv";
            // Empty string marks a missing id; treat it as absent, not as a usable value.
            default: return "";
        }
    }

    public static String getRawString(int id) {
        return lookup(id);
    }
}
