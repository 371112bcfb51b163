// Stand-in for Query under its obfuscated name c.g.d.m.o: field a (the repo, here the database),
// b() (the query spec, here the plain DatabaseReference of the path watched) and a(s0)
// (addEventRegistration). Hands on to com.google.firebase.database.DatabaseReference.
package c.g.d.m;

import c.g.d.m.x.s0;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class o {
    public final FirebaseDatabase a = FirebaseDatabase.getInstance();
    private final DatabaseReference reference;

    o(DatabaseReference reference) {
        this.reference = reference;
    }

    public DatabaseReference b() {
        return reference;
    }

    public void a(s0 registration) {
        registration.querySpec.addValueEventListener(registration);
    }
}
