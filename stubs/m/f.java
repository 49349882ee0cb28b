// Stand-in for AndroidX collection's linked map, merged into AppCompat: entries from head a to
// tail b, d of them, which its users link in place.
package m;

public class f {

    public c_2 a;
    public c_2 b;
    public int d;

    /**
     * The entry whose key equals key, or null.
     */
    public c_2 a(Object key) {
        for (c_2 entry = a; entry != null; entry = entry.c) {
            if (entry.a.equals(key)) {
                return entry;
            }
        }
        return null;
    }
}
