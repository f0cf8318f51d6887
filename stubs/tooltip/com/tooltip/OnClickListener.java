// Small working replacement of the Tooltip library (com.tooltip), written from the app's calls: told
// when the user taps a shown Tooltip.
package com.tooltip;

public interface OnClickListener {

    void onClick(Tooltip tooltip);
}
