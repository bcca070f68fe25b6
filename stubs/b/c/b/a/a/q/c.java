package b.c.b.a.a.q;

/**
 * Stand-in for the mobile ads SDK's initialization listener (ad service, not rebuilt here).
 */
public interface c {

    void a(b_2 status);
}
