package app.envelope;

/**
 * Table of encoded strings looked up by id; unknown ids give an empty string.
 */
public final class LookupTable4 {
    private LookupTable4() {}

    public static String lookup(int id) {
        switch (id) {
            case 3198: return "DsfcuuACtOf2vtqfsYfhLdJZgOA5JlDqp9zy0l02Pg6qp5l3GQ";
            case 4911: return "raKWVpgFzI6VSCAtGRI112bZc3h7RkAmXnY8P97cDulGwFwuab";
            case 4944: return "MI52jfYLfaM2rmyBmXKbogGBP2JDv1vFpBieOlR5VE8IbiaQQj";
            case 4967: return "a4RbbT1M3kJGkUU6aN4dXQf3EN7vYNtRvKBy3igzBwtXKrE6aK";
            case 4981: return "mUmpaCmdfX4NK9CM8Jo7XF4A7ipiD21STBNRQujJXzxiFQXlsc";
            // Any id outside these five gives an empty string, not an error.
            default: return "";
        }
    }

    /**
     * Returns exactly what lookup returns for the same id.
     */
    public static String getRawString(int id) {
        return lookup(id);
    }
}
