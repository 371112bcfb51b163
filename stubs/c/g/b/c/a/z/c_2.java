// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (obfuscated c.g.b.c.a.z.c_2).
package c.g.b.c.a.z;

public interface c_2 {
    void a(b_2 initializationStatus);
}
