// Stand-in for b.b.k.h, the obfuscated name of androidx.appcompat.app.AppCompatActivity: the same
// class under that name.
package b.b.k;

import androidx.appcompat.app.AppCompatActivity;

public class h extends AppCompatActivity {
}
