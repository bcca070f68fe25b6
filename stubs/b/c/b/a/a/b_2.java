package b.c.b.a.a;

/**
 * Stand-in for the mobile ads SDK's ad listener (ad service, not rebuilt here): every callback is
 * empty, for the screens to override. a(int) is the failure callback with its error code.
 */
public abstract class b_2 {

    public void a() { }

    public void a(int errorCode) { }

    public void c() { }

    public void d() { }

    public void e() { }

    public void m() { }
}
