package app.envelope;

/**
 * Same id set as the other key tables, holding one value per id; the singleton INSTANCE is the
 * only way to reach it.
 */
public final class KeyTableB {
    public static final KeyTableB INSTANCE = new KeyTableB();
    private KeyTableB() {}

    /**
     * @return empty string when key missing
     */
    public static String lookup(int id) {
        // Ids 3198, 4590, 4911, 4943, 4944, 4955, 4967 and 4981 return the same strings as in
        // KeyTableA, so those entries carry no difference between the two tables.
        switch (id) {
            case 2225: return "HWrvkrycUNpGTe3tiNSzvgesUx5qVhX3c37iWcZMdCy0eXkpr3VKeWjUVfpDoupr";
            case 2571: return "qE3Jc8K6Cz10rUN6IMJHunJhrvuCDqs01QCb5k4FVPpSTkcMFh5uR08yJ0Fx9SjL";
            case 2585: return "ESYChdYl48ttRQXUY3xOPFrR8Hp2kb3Mqzo5fzJ88GUbxVq0oh6LDMUoZaQgvnUy";
            case 2968: return "2lJ2IWeEfR9aXescySx0hWa5M2tSB9rFXHyP4SZrLL8plg0oyFutzlTSz2bDIPCwNKgMD6Bg";
            case 3198: return "fWvBhL9G9K3ZfeD6i53oVrmn7oWcQgl7OR59Q0h6RTEwdcP1RY";
            case 3223: return "rRwUtY5RqnltccpMI5Pzy1P5ZqpRhPDhlFxm5c1EE9Gy2lTOAiiEmlMNw4bs2D2V";
            case 3487: return "mAtJyGVi8awrJmkUnAvsGgkQpQU3uCY95kVKwluxiMf6OFtIWhl59mVx3oYYnp9X";
            case 3506: return "RkKv9rcnIxZbtia6Pz99vTDCOmEjiBfKrOuLnrRjnz116HBfFNgW50eIG4VtMbC9";
            case 4590: return "aQiOSDgmoF1LVc3Z9ISUFGIbUw4YQOPWmbdNr2mSbuj9C6veAd";
            case 4911: return "SKxX5wg9SZKwLwnKL54nOiAWjrP5vyaR1Fup7XuP1h1kYBcvuu";
            case 4943: return "HHohMBMDgRkjVn9COCQaXqiuPfUN2rpaDloI5PCbVJFQOrAC9h";
            case 4944: return "BEVfhjlnzcMRS05R0h8i2At8SCUqrrD2AzhDtJqlayrERDEEWD";
            case 4955: return "lu136iOjXnCHwIHWtLodNesGw2io4VvPKXk2ClHEqoJMDXegMx";
            case 4967: return "wwVIN11V2s8RryQNoUjfY7hmfCWJJvNZ3zjaHGqAGbrqcN5tKM";
            case 4981: return "7wpJug6RAt0WnzGVRqSnWCWSEfmUhwSzluVaUKU05jKARS3Aiu";
            // A miss returns an empty string rather than null or an exception, so an unknown id is
            // indistinguishable from an entry whose value is empty.
            default: return "";
        }
    }
}
