/*
 * Carries one int and a share check that asks the package manager whether any activity resolves a
 * plain-text ACTION_SEND.
 */
package binding;

import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * The keypad's view binding.
 */
public final class LayoutBinding {

    public final int a;

    public LayoutBinding(int a) {
        this.a = a;
    }

    /**
     * Whether an installed activity takes a plain-text ACTION_SEND, so that sharing can work.
     */
    public static boolean hasShareTarget(PackageManager packageManager) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // Flags 0 add no extra filtering, and an empty list means sharing has no target.
        return !packageManager.queryIntentActivities(send, 0).isEmpty();
    }
}
