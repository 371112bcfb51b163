/*
 * Checks g.a, which turns a map holding a numeric type and its params into an f. Each filter's a
 * method tests one object, and filters built from equal maps are equal.
 */
package com.startapp.sdk.h.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.startapp.sdk.adsbase.f.b_2;
import com.startapp.sdk.adsbase.f.h;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GTest {

    /**
     * Builds the description that g.a reads: "type" picks the kind of filter and "params" gives
     * its setting.
     */
    private static Map<String, Object> spec(Object type, Object params) {
        Map<String, Object> m = new HashMap<String, Object>();
        m.put("type", type);
        m.put("params", params);
        return m;
    }

    /**
     * An object whose a method reports the given bits; it is the input the type 1 filter tests.
     */
    private static com.startapp.sdk.adsbase.c_2 flags(final int bits) {
        return new com.startapp.sdk.adsbase.c_2() {
            @Override
            public int a() {
                return bits;
            }
        };
    }

    @Test
    public void buildsEachKindOfFilterFromAMap() {
        // With params 6, the values 4 and 0 pass because all their bits lie within 6, but 5 fails
        // because its lowest bit lies outside.
        f mask = g.a(spec(1, 6));
        assertTrue(mask.a(flags(4)));
        assertTrue(mask.a(flags(0)));
        assertFalse(mask.a(flags(5)));

        // The unknown name and the number 7 are skipped, which is why this filter equals the one
        // built from just CLICK and CLOSE.
        f kinds = g.a(spec(2, Arrays.asList("CLICK", "nope", 7, "CLOSE")));
        assertTrue(kinds.a(new h(b_2.CLOSE, "x")));
        assertFalse(kinds.a(new h(b_2.LAUNCH, "x")));

        f intent = g.a(spec(3, Collections.singletonMap("action", "go")));
        assertTrue(intent.a(new Intent("go")));
        assertFalse(intent.a(new Intent("stop")));

        f named = g.a(spec(4, Arrays.asList("CLICK", "x")));
        assertTrue(named.a(new h(b_2.CLICK, "x")));
        assertFalse(named.a(new h(b_2.CLICK, "y")));
        assertFalse(named.a(new h(b_2.CLOSE, "x")));
        // When only a kind name is given, any name matches.
        assertTrue(g.a(spec(4, Arrays.asList("CLICK"))).a(new h(b_2.CLICK, "y")));

        assertEquals(named, g.a(spec(4, Arrays.asList("CLICK", "x"))));
        assertNotEquals(named, g.a(spec(4, Arrays.asList("CLICK", "y"))));
        assertEquals(kinds, g.a(spec(2, Arrays.asList("CLICK", "CLOSE"))));
        assertNotEquals(mask, g.a(spec(1, 7)));
    }

    @Test
    public void filtersRejectObjectsOfAnotherSort() {
        Object event = new h(b_2.CLICK, "x");
        // Even an all-bits mask gives false here, because an h is not the flags object that the
        // type 1 filter reads.
        assertFalse(g.a(spec(1, -1)).a(event));
        assertFalse(g.a(spec(2, Arrays.asList("CLICK"))).a(flags(0)));
        assertFalse(g.a(spec(4, Arrays.asList("CLICK"))).a(flags(0)));
    }

    @Test
    public void unreadableDescriptionsGiveThePlainFilter() {
        // Each entry is the wrong shape or has no usable item, and g.a must return exactly an f,
        // not a subclass, instead of throwing.
        Object[] bad = {
                "not a map", spec(null, 1), spec("1", 1), spec(9, 1),
                spec(1, "6"), spec(2, Arrays.asList("nope", 7)), spec(2, "CLICK"),
                spec(3, Collections.singletonMap("action", 5)), spec(3, "go"),
                spec(4, Collections.emptyList()), spec(4, Arrays.asList("nope", "x")),
        };
        for (Object d : bad) {
            assertSame(String.valueOf(d), f.class, g.a(d).getClass());
        }
    }
}
