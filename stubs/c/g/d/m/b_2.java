// Stand-in for DatabaseError under its obfuscated name c.g.d.m.b_2; the in-memory database never
// cancels a listener.
package c.g.d.m;

public class b_2 {
}
