/*
 * Stands in for github.chenupt.dragtoplayout.AttachUtil of DragTopLayout.
 */
package github.chenupt.dragtoplayout;

import android.widget.AbsListView;

public final class AttachUtil {

    private AttachUtil() {
    }

    /** True when the list shows its top: it is empty, or its first row is fully in view. */
    public static boolean isAdapterViewAttach(AbsListView view) {
        if (view == null || view.getChildCount() == 0) {
            return true;
        }
        return view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() >= view.getPaddingTop();
    }
}
