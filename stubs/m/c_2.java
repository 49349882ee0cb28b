// Stand-in for an entry of AndroidX collection's linked map, merged into AppCompat: a key, its
// value, and the entries after and before it.
package m;

public class c_2 {

    public final Object key;
    public final Object value;
    public c_2 next;
    public c_2 previous;

    public c_2(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
