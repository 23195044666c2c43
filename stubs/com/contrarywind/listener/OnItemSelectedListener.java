// Stand-in for wheelview 4.1.x (not served here): only the members this app calls.
package com.contrarywind.listener;

/** Told the index a wheel settles on after the user scrolled it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
