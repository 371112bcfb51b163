// Stand-in for IndexedNode under its obfuscated name c.g.d.m.x.z0.i: field a is the node, here the
// plain com.google.firebase.database.DataSnapshot, whose getValue() gives the raw value.
package c.g.d.m.x.z0;

import com.google.firebase.database.DataSnapshot;

public class i {
    public final DataSnapshot a;

    public i(DataSnapshot node) {
        this.a = node;
    }
}
