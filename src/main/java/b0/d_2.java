/*
 * Having a single method lets a lambda that returns a Bundle serve as a provider.
 */
package b0;

import android.os.Bundle;

// A saved-state provider: gives the state to save under its key.
public interface d_2 {

    Bundle saveState();
}
