// Stand-in for ValueEventListener under its obfuscated name c.g.d.m.t: b(a_2) onDataChange,
// a(b_2) onCancelled.
package c.g.d.m;

public interface t {
    void b(a_2 snapshot);

    void a(b_2 error);
}
