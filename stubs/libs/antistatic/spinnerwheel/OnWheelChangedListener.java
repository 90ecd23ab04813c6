/*
 * Stands in for antistatic.spinnerwheel.OnWheelChangedListener of android-spinnerwheel.
 */
package antistatic.spinnerwheel;

public interface OnWheelChangedListener {

    /** Called when the wheel's current item changes from oldValue to newValue (item indexes). */
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
