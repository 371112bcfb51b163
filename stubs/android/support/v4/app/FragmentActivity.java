// Stand-in for android.support.v4.app.FragmentActivity (support library): only the type, so that
// javac can choose among Glide 3.7.0's with(...) / get(...) overloads, which name it. No app class
// extends it, so Glide never takes its support-fragment path.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
