/*
 * Checks new b_2().a on a JSON array of objects: the values under the key b_2.a are gathered from
 * every element into one output entry.
 */
package com.startapp.sdk.h.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import c.h.a.a.b.e_2;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The key's real text is hidden (b_2.a); the tests use the constant itself, never its text.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class B2Test {

    @Test
    public void collectsEachObjectsKeyedValueIntoOneEntry() throws Exception {
        JSONArray in = new JSONArray()
                .put(new JSONObject().put(b_2.a, "x").put("other", "o"))
                .put(new JSONObject().put(b_2.a, "y"));
        // The other key of the first object is ignored, and x and y must arrive in array order for
        // the match with e_2.C to hold.
        JSONArray out = new b_2().a(in);
        assertEquals(1, out.length());
        assertEquals(e_2.C(Arrays.asList("x", "y")), out.getString(0));
    }

    @Test
    public void anElementWithoutTheKeyFailsTheWholeArray() throws Exception {
        try {
            // The second object lacks the key, so the whole call throws JSONException instead of
            // returning the value it already read.
            new b_2().a(new JSONArray().put(new JSONObject().put(b_2.a, "x")).put(new JSONObject()));
            fail();
        } catch (JSONException expected) {
        }
    }
}
