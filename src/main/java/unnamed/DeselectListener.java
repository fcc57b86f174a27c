/*
 * Single-callback interface whose implementer takes the current sticker out of edit mode when
 * onDeselect is called.
 */
package unnamed;

/**
 * Told when the selected sticker should leave edit mode.
 */
public interface DeselectListener {

    void onDeselect();
}
