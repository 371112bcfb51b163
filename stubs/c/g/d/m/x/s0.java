// Stand-in for ValueEventRegistration under its obfuscated name c.g.d.m.x.s0: built from (repo,
// listener, query spec) and added with c.g.d.m.o.a(s0). The listener is either the obfuscated
// c.g.d.m.t or the plain com.google.firebase.database.ValueEventListener.
package c.g.d.m.x;

import c.g.d.m.a_2;
import c.g.d.m.b_2;
import c.g.d.m.m;
import c.g.d.m.t;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class s0 implements ValueEventListener {
    /** The path the listener watches. */
    public final DatabaseReference querySpec;
    private final t listener;
    private final ValueEventListener plainListener;

    public s0(FirebaseDatabase repo, t listener, DatabaseReference querySpec) {
        this.querySpec = querySpec;
        this.listener = listener;
        this.plainListener = null;
        if (listener instanceof m) {
            ((m) listener).registration = this;
        }
    }

    public s0(FirebaseDatabase repo, ValueEventListener listener, DatabaseReference querySpec) {
        this.querySpec = querySpec;
        this.listener = null;
        this.plainListener = listener;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (plainListener != null) {
            plainListener.onDataChange(snapshot);
        } else {
            listener.b(new a_2(snapshot));
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        if (plainListener != null) {
            plainListener.onCancelled(error);
        } else {
            listener.a(new b_2());
        }
    }
}
