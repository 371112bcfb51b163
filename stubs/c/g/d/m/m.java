// Stand-in for the one-shot listener wrapper of addListenerForSingleValueEvent under its obfuscated
// name c.g.d.m.m: on the first data it removes its registration from the query, then hands the
// snapshot on to the wrapped listener.
package c.g.d.m;

import c.g.d.m.x.s0;

public class m implements t {
    private final o query;
    private final t listener;
    /** Set by the s0 that registers this listener. */
    public s0 registration;

    public m(o query, t listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void b(a_2 snapshot) {
        query.b().removeEventListener(registration);
        listener.b(snapshot);
    }

    @Override
    public void a(b_2 error) {
        listener.a(error);
    }
}
