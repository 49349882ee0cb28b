package b0;

import androidx.lifecycle.l_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.r_2;

// Tracks whether the registry's owner is started.
public final class b implements p_2 {

    public final e_2 a;

    public b(e_2 registry) {
        this.a = registry;
    }

    /**
     * Only ON_START and ON_STOP change the flag; every other event leaves it as it is.
     */
    @Override
    public final void b(r_2 source, l_2 event) {
        e_2 registry = this.a;
        if (event == l_2.ON_START) {
            registry.c = true;
        } else if (event == l_2.ON_STOP) {
            registry.c = false;
        }
    }
}
