// Stand-in for firebase-database-ktx's Firebase.database(url): any URL, null included, opens the local JSON tree.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

fun Firebase.database(url: String?): FirebaseDatabase = FirebaseDatabase.getInstance(url)
