/*
 * Stands in for antistatic.spinnerwheel.AbstractWheel of android-spinnerwheel. Written from the app's calls:
 * a wheel of items from a WheelViewAdapter with a current item; changing it (by setCurrentItem or by
 * dragging the wheel) tells the changing listeners.
 */
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import antistatic.spinnerwheel.adapters.WheelViewAdapter;

public abstract class AbstractWheel extends View {

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /** Sets the items; a current item past the new last item moves to the last one. */
    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count > 0 && currentItem >= count) {
            setCurrentItem(count - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Makes the item at index current; an index outside the items is ignored. */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        invalidate();
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }
}
