// Stand-in for Google Mobile Ads' LoadAdError (obfuscated c.g.b.c.a.m): a parameter type only.
package c.g.b.c.a;

public class m extends com.google.android.gms.ads.LoadAdError {
}
