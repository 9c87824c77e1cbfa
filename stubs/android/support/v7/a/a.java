/*
 * Stand-in for the support library's action bar under its obfuscated name: passes each call on
 * to the platform ActionBar.
 */
package android.support.v7.a;

import android.app.ActionBar;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** The bar's icon. */
    public void a(int resId) {
        actionBar.setIcon(resId);
    }

    /** Home shown as "up". */
    public void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Home shown at all. */
    public void b(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }
}
