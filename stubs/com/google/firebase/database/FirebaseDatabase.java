// Stand-in for Firebase's FirebaseDatabase: every URL (null included) opens the one local JSON tree of StubData.
package com.google.firebase.database;

public class FirebaseDatabase {

    /**
     * URL ignored; new instance each call.
     */
    public static FirebaseDatabase getInstance(String url) {
        return new FirebaseDatabase();
    }

    /** path is '/'-separated, e.g. "Schedules/1/11". */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
