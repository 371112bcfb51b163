// Stand-in for androidx.appcompat.app.AppCompatActivity: a plain android.app.Activity; the screens
// only use what Activity itself has.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
