/*
 * Builds a filter from a loosely typed map, such as parsed JSON, with a numeric "type" and a
 * "params" value. Type 1 takes an int mask. Type 2 takes a list of kind names. Type 3 takes an
 * intent-like map with "action" and optional "extras". Type 4 takes a kind name and an optional
 * second value. Any input that does not fit returns a plain `f`. The class also carries eight int
 * fields set through its constructor.
 */
package com.startapp.sdk.h.b;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class g {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;

    public g(int a, int b, int c, int d, int e, int f, int g,
             int h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @SuppressWarnings("unchecked")
    public static f a(Object data) {
        if (!(data instanceof Map)) {
            return new f();
        }

        Map<String, Object> filterMap = (Map<String, Object>) data;
        Object type = filterMap.get("type");
        Object params = filterMap.get("params");
        if (type instanceof Number) {
            // `intValue` truncates, so a type of 1.9 selects case 1.
            switch (((Number) type).intValue()) {
                case 1:
                    if (params instanceof Number) {
                        return new a_2(((Number) params).intValue());
                    }
                    break;
                case 2:
                    if (params instanceof List) {
                        List<?> list = (List<?>) params;
                        LinkedList<com.startapp.sdk.adsbase.f.b_2> kinds = new LinkedList<com.startapp.sdk.adsbase.f.b_2>();
                        com.startapp.sdk.adsbase.f.b_2 kind;
                        for (Object o : list) {
                            if (o instanceof String) {
                                // Non-string entries are skipped, and names for which `b_2.a`
                                // returns null are dropped. For example, ["x", 5] where "x" is
                                // unknown yields no kinds and falls back to `f`.
                                kind = com.startapp.sdk.adsbase.f.b_2.a((String) o);
                                if (kind != null) {
                                    kinds.add(kind);
                                }
                            }
                        }
                        if (kinds.size() > 0) {
                            return new d_2(kinds);
                        }
                    }
                    break;
                case 3:
                    if (params instanceof Map) {
                        Map<String, Object> intent = (Map<String, Object>) params;
                        Object action = intent.get("action");
                        if (action instanceof String) {
                            Object extraValues = intent.get("extras");
                            HashMap<String, String> extras = new HashMap<String, String>();
                            if (extraValues instanceof Map) {
                                // Entries with non-string keys are dropped. Values become strings
                                // through `String.valueOf`, so 3 becomes "3" and null becomes
                                // "null". A missing or non-map "extras" gives an empty map.
                                for (Map.Entry<?, ?> entry : ((Map<?, ?>) extraValues).entrySet()) {
                                    Object key = entry.getKey();
                                    if (key instanceof String) {
                                        extras.put((String) key, String.valueOf(entry.getValue()));
                                    }
                                }
                            }
                            return new b_2((String) action, extras);
                        }
                    }
                    break;
                case 4:
                    if (params instanceof List) {
                        List<?> list = (List<?>) params;
                        if (list.size() > 0) {
                            // Element 0 is converted with `String.valueOf` regardless of its type.
                            // Only the first two elements are read, and with one element the value
                            // passed is null.
                            com.startapp.sdk.adsbase.f.b_2 kind = com.startapp.sdk.adsbase.f.b_2.a(String.valueOf(list.get(0)));
                            if (kind != null) {
                                String name = null;
                                if (list.size() > 1) {
                                    name = String.valueOf(list.get(1));
                                }
                                return new c_2(kind, name);
                            }
                        }
                    }
                    break;
                default:
            }
        }
        return new f();
    }
}
