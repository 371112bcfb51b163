// Stand-in for android.support.v4.app.Fragment (support library): only the type, so that javac can
// choose among Glide 3.7.0's with(...) / get(...) overloads, which name it.
package android.support.v4.app;

public class Fragment {
}
