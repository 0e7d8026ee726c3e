// Working replacement for the fancydialoglib library (not served by any registry), with only the members that the app calls.
package com.shashank.sony.fancydialoglib;

public enum Icon {
    Visible
}
