// Stand-in for AndroidX collection's linked map, merged into AppCompat: entries from head start to
// tail end, size of them, which its users link in place.
package m;

public class f {

    public c_2 start;
    public c_2 end;
    public int size;

    /**
     * The entry whose key equals key, or null.
     */
    public c_2 get(Object key) {
        for (c_2 entry = start; entry != null; entry = entry.next) {
            if (entry.key.equals(key)) {
                return entry;
            }
        }
        return null;
    }
}
