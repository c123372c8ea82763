package app.envelope;

/**
 * Shared singleton table; the private constructor keeps INSTANCE the only way in, so every caller
 * sees identical results.
 */
public final class KeyTableD {
    public static final KeyTableD INSTANCE = new KeyTableD();
    private KeyTableD() {}

    /**
     * @return empty string when key missing
     */
    public static String lookup(int id) {
        // Every id returns a value distinct from KeyTableA, KeyTableB and KeyTableC, unlike those
        // three, which share most of their later entries.
        switch (id) {
            case 2225: return "Lk5cEilEtfZa6vOPaZJf2BMxlptSAtOcq4eYJDDn1Ay45Di54am3rEuC6FI0yClY";
            case 2571: return "A0ZPmJyjB6eCbAwrJHtw81GOiQm6xP0ANmOLD8pphejzTWfieF2dNyAaJVjpH5H9";
            case 2585: return "bHS15jwKuvAgKHWFKTusK54J9LX1LKp1lx63n8Y3PmTfc85pvcYvsC91D71rjzae";
            case 2968: return "wJ2VMgcPsvEveA7vAmMYXRgw4bhiPtsTn4Pbc6V4KPSJx3nScuQ3TTK31WwXOJo3C9AiSgfU";
            case 3198: return "Gf0y3nOtol1lCMC3uPk3A9NZl9IMYJvV9kDxmrfxIEuqflXsuL";
            case 3223: return "jOU5p3qYbWpNVxOyB6naKTMQbgXTaY6unb4PupM3AUItX90TVeGmgH212nzLLjtW";
            case 3487: return "G7cxslMCdIlzztOeQXh8McbDne3eM4bTEqm4KamxWWwL4CEwmRZWlPrhnRK35gEy";
            case 3506: return "TaWt1rntbbkxtAUMUsAPzTn6wo1rTBQ82mpAPRTMKs8iCscpw0CNv0fxCqPd50Ic";
            case 4590: return "pnxVNFCpFumMkHSnhv6KtC9v1tIbxV801cnn6LxhWbudj2YI8F";
            case 4911: return "9OIbvirbxi6ovkLfiw6YnbNHcu2DkVYoRen6MGgQgUx4FXiVAV";
            case 4943: return "HOEluPVO1GSpAs42jiDbNtmhZ5oapA0SOHSAna2PjzVFqarNoM";
            case 4944: return "beAKgX9SJGQdKX90S3hYQrj7yUnM67Isu8WONvuZj8S5JFkWFc";
            case 4955: return "2IYH8Ia2r2T7C1alFCNLg8PfRJWQVQuJU7mh4IRQdMAo6u8wwT";
            case 4967: return "UlZYDdY0cO8SQLDnphGEGvhoVjwpFWTyRrwvlQTPnTDVqhIqzy";
            case 4981: return "En7oLYiRbi5mXNcwdAelyBbgejnb1Do8mnTAOENqqgrUuysOfU";
            // Empty string rather than null signals a missing id, so results can be chained
            // without null checks but still need an emptiness check.
            default: return "";
        }
    }

    public static String getRawString(int id) {
        return lookup(id);
    }
}
