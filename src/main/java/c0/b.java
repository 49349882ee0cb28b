package c0;

import android.content.Context;

import java.util.List;

// An initializer that c0.a_2 runs once, after the initializers it depends on.
public interface b {

    /**
     * The initializer classes that must run first.
     */
    List a();

    /**
     * Creates the component and returns it.
     */
    Object b(Context context);
}
