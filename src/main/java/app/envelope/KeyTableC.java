package app.envelope;

/**
 * Singleton holder; the private constructor stops instances other than INSTANCE, and the table
 * keeps no state between calls.
 */
public final class KeyTableC {
    public static final KeyTableC INSTANCE = new KeyTableC();
    private KeyTableC() {}

    /**
     * @return empty string when key missing
     */
    public static String lookup(int id) {
        // Ids 3198, 4590 through 4981 share their values with KeyTableA and KeyTableB; only the
        // first eight ids differ, so editing a shared entry here alone breaks that match.
        switch (id) {
            case 2225: return "OVDhIK4j8LzmtDoV7BG2Q8jLq7WA7wUSpaufeKv9MaEi6pZ13sQc0BnGDrvaXSxD";
            case 2571: return "tFnta9hrrCTV40DcaJnZ9Tk7Ubc8JHbTPoENaBxhe3XGv5PEFoYBzRyY5ApU9QYg";
            case 2585: return "JIze7FyQGV2IjCpi181LWXPxjMzCAsQHQhFTBsIafHNYhnDgHkBhjJgYao3qGQZF";
            case 2968: return "b2FPL91kHICfwg4veDnBXUmkKhsO4dOrqLAmQGM8VmpwBbA7X04dRQ5P2clSK3MCKhbCHhGe";
            case 3198: return "fWvBhL9G9K3ZfeD6i53oVrmn7oWcQgl7OR59Q0h6RTEwdcP1RY";
            case 3223: return "IEas4qj1u5Iw63kSRgSiEopYZblipsQ7tw74Z64L4LvxklydzMpB5Qxm1vOnuzyK";
            case 3487: return "Ppn3154voJjdFzsHVzIkTkmvrQ2rZGmlOJrDq0TrTCDgbOZrwYaXALVUUINHBkeC";
            case 3506: return "iDoGjuI0WTyivXwzoews2ihhGXXVmbmTnmJBfiS7rM75ROLYX4jHNZhnnI3iPqw4";
            case 4590: return "aQiOSDgmoF1LVc3Z9ISUFGIbUw4YQOPWmbdNr2mSbuj9C6veAd";
            case 4911: return "SKxX5wg9SZKwLwnKL54nOiAWjrP5vyaR1Fup7XuP1h1kYBcvuu";
            case 4943: return "HHohMBMDgRkjVn9COCQaXqiuPfUN2rpaDloI5PCbVJFQOrAC9h";
            case 4944: return "BEVfhjlnzcMRS05R0h8i2At8SCUqrrD2AzhDtJqlayrERDEEWD";
            case 4955: return "lu136iOjXnCHwIHWtLodNesGw2io4VvPKXk2ClHEqoJMDXegMx";
            case 4967: return "wwVIN11V2s8RryQNoUjfY7hmfCWJJvNZ3zjaHGqAGbrqcN5tKM";
            case 4981: return "7wpJug6RAt0WnzGVRqSnWCWSEfmUhwSzluVaUKU05jKARS3Aiu";
            // Ids outside the fifteen listed cases, such as 0, -1 or 5000, all return an empty
            // string instead of throwing.
            default: return "";
        }
    }
}
