// Stand-in for DataSnapshot under its obfuscated name c.g.d.m.a_2: a(String) child; field a (the
// IndexedNode, c.g.d.m.x.z0.i) whose field a gives the node's raw value by getValue(). Wraps the
// plain com.google.firebase.database.DataSnapshot.
package c.g.d.m;

import c.g.d.m.x.z0.i;

import com.google.firebase.database.DataSnapshot;

public class a_2 {
    public final i a;

    public a_2(DataSnapshot snapshot) {
        this.a = new i(snapshot);
    }

    public a_2 a(String path) {
        return new a_2(a.a.child(path));
    }
}
