/*
 * Stands in for antistatic.spinnerwheel.adapters.WheelViewAdapter of android-spinnerwheel, reduced to what the
 * stand-in wheel draws: the number of items and each item's text.
 */
package antistatic.spinnerwheel.adapters;

public interface WheelViewAdapter {

    int getItemsCount();

    CharSequence getItemText(int index);
}
