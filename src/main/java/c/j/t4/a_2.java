/*
 * Two-method interface: b takes a Context, a ComponentName and an int and may throw b_2; a returns
 * a list of strings.
 */
package c.j.t4;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface a_2 {
    void b(Context context, ComponentName componentName, int i) throws b_2;
    List<String> a();
}
