package b.c.b.a.a;

/**
 * Stand-in for the mobile ads SDK's ad request (ad service, not rebuilt here); it holds nothing.
 */
public class d {
}
