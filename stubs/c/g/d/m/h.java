// Stand-in for FirebaseDatabase under its obfuscated name c.g.d.m.h: a() getInstance, b() getReference
// (the root). Hands on to the in-memory com.google.firebase.database.FirebaseDatabase.
package c.g.d.m;

import com.google.firebase.database.FirebaseDatabase;

public class h {
    private static final h INSTANCE = new h();

    public static h a() {
        return INSTANCE;
    }

    public e_2 b() {
        return new e_2(FirebaseDatabase.getInstance().getReference());
    }
}
