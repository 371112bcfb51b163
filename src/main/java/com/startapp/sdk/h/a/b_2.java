/*
 * Collects one string field from every JSON object in the input array, under the key held in `a`,
 * into a list. It then hands that list to `e_2.C` and returns a new array whose single element is
 * that call's result. Both `getJSONObject` and `getString` throw `JSONException` on a non-object
 * element or a missing key.
 */
package com.startapp.sdk.h.a;

import c.h.a.a.b.e_2;

import com.startapp.sdk.adsbase.jsonlist.z;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 extends a_2 {

    /**
     * The key read from every object is built once, at class load, by `z.a` from this int array.
     */
    public static final String a = z.a(new int[]{101, -15, 2, 8, -10, 6, -2, -23, 19, 12, -8});

    @Override
    public final JSONArray a(JSONArray jsonArray) throws JSONException {
        JSONArray ret = new JSONArray();
        ArrayList<String> strings = new ArrayList<String>(jsonArray.length());
        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            if (jsonObject != null) {
                strings.add(jsonObject.getString(a));
            }
        }
        // The result array always holds exactly one element, whatever the input length, including
        // an empty input.
        ret.put(e_2.C(strings));
        return ret;
    }
}
