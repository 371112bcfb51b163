// Stand-in for AdColony's AdColonyAppOptions (obfuscated c.a.a.h): carries nothing.
package c.a.a;

public class h {
}
