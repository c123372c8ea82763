package app.envelope;

/**
 * Holds no fields, so concurrent calls on it need no locking.
 */
public final class KeyTableE {
    public static final KeyTableE INSTANCE = new KeyTableE();
    private KeyTableE() {}

    /**
     * @return empty string when key missing
     */
    public static String lookup(int id) {
        // Id 4943 returns the same string as in KeyTableA, B and C; all other ids here have values
        // unique to this table.
        switch (id) {
            case 2225: return "pRADFqUEISSX1Anw7jO8Cvi15l0rub4QWysKEo98AEQLuGKkxy7PHQFzHCxkT7pf";
            case 2571: return "LefVkiSM1vFapD8VKI1hwHC28anahNg9REsV9r4X9gAlzND1zD36XWSaFFcYZ7Y8";
            case 2585: return "sQX0p954o6PCdL6SrOB8PokPqszUeSvZX5dCnbvfP0TRNaCdF73ROjMDp0kRNqIZ";
            case 2968: return "ZcOgfo462zZeWlDyaykpXutftpASiSGeGQg6Je5V73sqFEtURUkLZKEtiSpeb2rxLIx4ucoa";
            case 3198: return "szHRdQRIJTfZlbg0xYBz1wS6CLdMfnNNUWDzuovh5S7E5ZPJVu";
            case 3223: return "H2RV5eK3Sg7VhlLslGmIVXz4EkxoJhjEEzxZdMDNt8x6SV381M4sfej4DoNKGqHm";
            case 3487: return "hfEl4OPQ2eQ2ML9XxI8Hl9hkaWHVBccJO2mg9nuGuIYhbB0O0UdNv6aiqPLJ8qSz";
            case 3506: return "1M9oK7Sh3fD5bCZ7lyKbXSX08jEFtQbM9d0Zhsgiotyjr7MOFfO9BWoqhMsQzXMe";
            case 4590: return "rfNsqj58a4vj4y6Tb66lDyZNWc0z8m95IdQBH1N3fiai5lze7x";
            case 4911: return "JdCQOSCkXcoGIYhBaJnOb7dgh7KeuD5tlPWRs4BkGgLYJOpiHJ";
            case 4943: return "HHohMBMDgRkjVn9COCQaXqiuPfUN2rpaDloI5PCbVJFQOrAC9h";
            case 4944: return "RSsy0XZpYH94SKjurQtOLkPMBF3f0D5ISs1I5YQv7JZyQdJrJH";
            case 4955: return "nRjqm1PmygRj5BwvIQVKR84qzS2rsLfS0qMhY9gIobIeciFL7f";
            case 4967: return "BqVtKifMW2n8LkELAYryqFgolobUa1J58ryYSf4aul8OY8ZmJV";
            case 4981: return "uAyKd29odpFcUxyMv8Za1PW1MsdDyYBLhNRUHjqoZSIlYXOL8u";
            // Any id not listed falls through to an empty string; the switch has no fall-through
            // between cases because each case returns.
            default: return "";
        }
    }
}
