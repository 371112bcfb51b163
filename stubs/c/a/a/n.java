// Stand-in for AdColony's AdColonyZone (obfuscated c.a.a.n): a parameter type only.
package c.a.a;

import com.adcolony.sdk.AdColonyZone;

public class n extends AdColonyZone {
}
