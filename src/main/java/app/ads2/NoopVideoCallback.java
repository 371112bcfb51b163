package app.ads2;

import c.g.b.c.a.s;

/**
 * a() has an empty body, so this callback does nothing.
 */
public final class NoopVideoCallback extends s.a_2{
    @Override
    public void a(){
    }
}
