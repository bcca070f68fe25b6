package b.c.b.a.a.q;

/**
 * Stand-in for the mobile ads SDK's initialization status (ad service, not rebuilt here); it
 * holds nothing.
 */
public class b_2 {
}
