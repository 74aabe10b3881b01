package co.dranelin.ship.agoodser.gwidgets.CustomCheckBox;

/**
 * Told when a SmoothCheckBox is checked or unchecked.
 */
public interface OnCheckedChangeListener {
    void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
}
