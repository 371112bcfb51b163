// Stand-in for DatabaseReference under its obfuscated name c.g.d.m.e_2 (a Query, c.g.d.m.o):
// c(String) child, e(Object) setValue. Hands on to com.google.firebase.database.DatabaseReference.
package c.g.d.m;

import com.google.firebase.database.DatabaseReference;

public class e_2 extends o {
    e_2(DatabaseReference reference) {
        super(reference);
    }

    public e_2 c(String path) {
        return new e_2(b().child(path));
    }

    public void e(Object value) {
        b().setValue(value);
    }
}
