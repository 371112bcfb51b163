// Stand-in for the StartApp SDK's JSON array transformer base com.startapp.sdk.h.a.a_2 (extended by
// the fragment com.startapp.sdk.h.a.b_2): a(JSONArray) gives the transformed array.
package com.startapp.sdk.h.a;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class a_2 {
    public abstract JSONArray a(JSONArray jsonArray) throws JSONException;
}
