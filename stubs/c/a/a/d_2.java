// Stand-in for AdColony's AdColonyAdOptions (obfuscated c.a.a.d_2): carries nothing.
package c.a.a;

public class d_2 {
}
