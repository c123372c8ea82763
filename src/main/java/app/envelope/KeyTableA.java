package app.envelope;

/**
 * Stateless lookup table with one shared instance; the private constructor keeps INSTANCE the only
 * object, so callers never construct their own.
 */
public final class KeyTableA {
    public static final KeyTableA INSTANCE = new KeyTableA();
    private KeyTableA() {}

    /**
     * @return empty string when key missing
     */
    public static String lookup(int id) {
        // Ids 2968 and 4981 map to the same value here, so a reverse lookup from value to id is
        // ambiguous. Unknown ids, including zero and negatives, fall to the default.
        switch (id) {
            case 2225: return "pb6fiVCJx0TaoCWEmvW6Krys18FNg2mUZ6NLJ0FuEWyfvZtfbNg7TkcSKAfhHO0N";
            case 2571: return "VnTqistARXrmHe3q9sqvQjQ34yE9eyI2uKAXbHLk7OwfScZSIvFNPKoVrsNXKvZY";
            case 2585: return "J8kO86HOXX3I8S0P94er7lmUxl3TWsFltjaH0U2ITJbZcihLb4AkuqjZeyDTw5iJ";
            case 2968: return "7wpJug6RAt0WnzGVRqSnWCWSEfmUhwSzluVaUKU05jKARS3Aiu";
            case 3198: return "fWvBhL9G9K3ZfeD6i53oVrmn7oWcQgl7OR59Q0h6RTEwdcP1RY";
            case 3223: return "8ZJ5p40YalunjOH19m0p01ykbaTvdlhRVdlrq5RPLi2mYUkWkENbF87JrI8q0zEi";
            case 3487: return "0ZU9RwXTdNvwRtCwBRi6cKPd5qLLR1or8sjPy3QLDTcEwoTxSmZoRGENUKPHeLdb";
            case 3506: return "5uhT35t682PNGq07HGvIIS4HnePiHcNMQnlhNTGndP2Jya38OGOzxlnIO8q99Ohg";
            case 4590: return "aQiOSDgmoF1LVc3Z9ISUFGIbUw4YQOPWmbdNr2mSbuj9C6veAd";
            case 4911: return "SKxX5wg9SZKwLwnKL54nOiAWjrP5vyaR1Fup7XuP1h1kYBcvuu";
            case 4943: return "HHohMBMDgRkjVn9COCQaXqiuPfUN2rpaDloI5PCbVJFQOrAC9h";
            case 4944: return "BEVfhjlnzcMRS05R0h8i2At8SCUqrrD2AzhDtJqlayrERDEEWD";
            case 4955: return "lu136iOjXnCHwIHWtLodNesGw2io4VvPKXk2ClHEqoJMDXegMx";
            case 4967: return "wwVIN11V2s8RryQNoUjfY7hmfCWJJvNZ3zjaHGqAGbrqcN5tKM";
            case 4981: return "7wpJug6RAt0WnzGVRqSnWCWSEfmUhwSzluVaUKU05jKARS3Aiu";
            // Empty string, never null, is the miss signal; callers must test isEmpty rather than
            // null.
            default: return "";
        }
    }
}
