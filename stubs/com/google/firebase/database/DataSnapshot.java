// Stand-in for Firebase's DataSnapshot: one node of StubData's JSON tree, mapped to classes with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private static final Gson GSON = new Gson();
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        // Gson maps by fields only; Firebase also uses public getters and setters.
        return value == null || value.isJsonNull() ? null : GSON.fromJson(value, valueType);
    }

    /** The elements of an array or the values of an object, in order; null entries are left out. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JsonArray) {
            JsonArray array = (JsonArray) value;
            for (int i = 0; i < array.size(); i++) {
                if (!array.get(i).isJsonNull()) children.add(new DataSnapshot(array.get(i)));
            }
        } else if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) children.add(new DataSnapshot(e.getValue()));
            }
        }
        return children;
    }
}
