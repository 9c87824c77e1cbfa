/*
 * Stand-in for an obfuscated support-library name that no registry serves: an abstract
 * PagerAdapter of the real support-v4, nothing more.
 */
package android.support.v4.view;

public abstract class bn extends PagerAdapter {
}
