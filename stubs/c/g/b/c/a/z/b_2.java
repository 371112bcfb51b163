// Stand-in for Google Mobile Ads' InitializationStatus (obfuscated c.g.b.c.a.z.b_2): a parameter type only.
package c.g.b.c.a.z;

public class b_2 {
}
