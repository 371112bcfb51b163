// Stand-in for AdColony's AdColonyAdSize (obfuscated c.a.a.e_2): c = MREC, d = BANNER.
package c.a.a;

public class e_2 {
    public static final e_2 c = new e_2();
    public static final e_2 d = new e_2();
}
