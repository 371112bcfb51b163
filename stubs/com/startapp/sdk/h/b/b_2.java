// Stand-in for the StartApp SDK's intent filter com.startapp.sdk.h.b.b_2 (built by the fragment g from
// an "action" and its "extras"): matches an Intent with that action whose extras hold every given
// key with a value that reads as the given string.
package com.startapp.sdk.h.b;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class b_2 extends f {
    private final String action;
    private final HashMap<String, String> extras;

    public b_2(String action, HashMap<String, String> extras) {
        this.action = action;
        this.extras = extras;
    }

    @Override
    public final boolean a(Object obj) {
        if (!(obj instanceof Intent) || !action.equals(((Intent) obj).getAction())) {
            return false;
        }
        Bundle given = ((Intent) obj).getExtras();
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            if (given == null || !given.containsKey(entry.getKey())
                    || !entry.getValue().equals(String.valueOf(given.get(entry.getKey())))) {
                return false;
            }
        }
        return true;
    }
}
