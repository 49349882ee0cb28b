// Stand-in for the AndroidX startup library's exception, merged in with AndroidX fragment: the
// RuntimeException that an initializer's failure comes out as.
package androidx.fragment.app;

public final class q_2 extends RuntimeException {

    public q_2(Throwable cause) {
        super(cause);
    }
}
