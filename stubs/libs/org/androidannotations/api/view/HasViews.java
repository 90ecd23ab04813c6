/*
 * Stands in for org.androidannotations.api.view.HasViews of AndroidAnnotations 3.3.2 (androidannotations-api).
 * On SDK 35 View.findViewById is generic and final, so this copy declares it generic; it comes first on
 * the class path and shadows the jar's copy.
 */
package org.androidannotations.api.view;

import android.view.View;

public interface HasViews {

    <T extends View> T findViewById(int id);
}
