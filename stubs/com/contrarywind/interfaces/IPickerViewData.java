// Stand-in for wheelview 4.1.x (not served here): only the members this app calls.
package com.contrarywind.interfaces;

/** An item that gives its own wheel text. */
public interface IPickerViewData {
    String getPickerViewText();
}
