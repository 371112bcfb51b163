// Stand-in for the analytics SDK's agent under its obfuscated name c.f.a.b_2, with its builder
// b_2.a_2: b(boolean) withLogEnabled, a(Context, String apiKey) build. There is no analytics service
// here, so build starts nothing.
package c.f.a;

import android.content.Context;

public class b_2 {
    public static class a_2 {
        public a_2 b(boolean logEnabled) {
            return this;
        }

        public void a(Context context, String apiKey) {
        }
    }
}
