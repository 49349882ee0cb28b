// Stand-in for an entry of AndroidX collection's linked map, merged into AppCompat: a key, its
// value, and the entries after and before it.
package m;

public class c_2 {

    public final Object a;
    public final Object b;
    public c_2 c;
    public c_2 d;

    public c_2(Object key, Object value) {
        this.a = key;
        this.b = value;
    }
}
