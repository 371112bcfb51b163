/*
 * Exercises JsonListParser through a subclass bound to Item. A JSON array, or an object keyed by
 * index, yields a list in index order. Unreadable elements are dropped, and any other source gives
 * null.
 */
package com.startapp.sdk.adsbase.jsonlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonListParserTest {

    /**
     * Fields whose names match the JSON keys are filled, as name and n are in every expected
     * result.
     */
    static class Item {
        String name;
        int n;
    }

    static class ItemParser extends JsonListParser<Item> {
        ItemParser() {
            super(Item.class);
        }
    }

    private static String names(List<Item> items) {
        StringBuilder s = new StringBuilder();
        for (Item item : items) s.append(item.name).append(item.n).append(' ');
        return s.toString().trim();
    }

    @Test
    public void parsesAnArrayAndAnIndexKeyedObject() throws Exception {
        ItemParser parser = new ItemParser();
        assertEquals("a1 b2", names(parser.parse(null,
                new JSONArray("[{\"name\":\"a\",\"n\":1},{\"name\":\"b\",\"n\":2}]"))));
        // The object lists key 1 before key 0, yet the result starts with a1, so order comes from
        // the keys and not from the text.
        assertEquals("a1 b2", names(parser.parse(null,
                new JSONObject("{\"1\":{\"name\":\"b\",\"n\":2},\"0\":{\"name\":\"a\",\"n\":1}}"))));
    }

    @Test
    public void dropsOnlyUnreadableItemsAndRejectsOtherSources() throws Exception {
        ItemParser parser = new ItemParser();
        // The bare 7 and the element whose n is the text x are skipped, and the readable elements
        // around them keep their order.
        assertEquals("a1 c3", names(parser.parse(null,
                new JSONArray("[{\"name\":\"a\",\"n\":1},7,{\"n\":\"x\"},{\"name\":\"c\",\"n\":3}]"))));
        // keys "0", "2", "5": length 3, so "1" is missing and "5" never read
        assertEquals("a1 c3", names(parser.parse(null, new JSONObject(
                "{\"0\":{\"name\":\"a\",\"n\":1},\"2\":{\"name\":\"c\",\"n\":3},\"5\":{\"name\":\"f\",\"n\":6}}"))));
        // A string is not parsed, even when it looks like JSON; only array and object inputs give
        // a list.
        assertNull(parser.parse(null, "[]"));
        assertNull(parser.parse(null, null));
    }
}
