// Stand-in for the colour picker library (com.flask.colorpicker), written for this project from its
// callers: the library is not served by any registry here.
package com.flask.colorpicker;

public interface OnColorChangedListener {

    void onColorChanged(int selectedColor);
}
