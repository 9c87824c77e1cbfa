/*
 * Stand-in for the support library's action bar activity under its obfuscated name, which no
 * registry serves: a plain Activity whose g() wraps the platform action bar.
 */
package android.support.v7.a;

import android.app.Activity;

public class e extends Activity {

    public a g() {
        return new a(getActionBar());
    }
}
