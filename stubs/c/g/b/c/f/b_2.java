// Stand-in for play-services' ObjectWrapper (obfuscated c.g.b.c.f.b_2<T>): wraps an object.
package c.g.b.c.f;

public final class b_2<T> {
    private final T wrapped;

    public b_2(T object) {
        wrapped = object;
    }
}
