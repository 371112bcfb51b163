// Stand-in for Google Mobile Ads' AdError (obfuscated c.g.b.c.a.a_2): a parameter type only.
package c.g.b.c.a;

public class a_2 extends com.google.android.gms.ads.AdError {
}
