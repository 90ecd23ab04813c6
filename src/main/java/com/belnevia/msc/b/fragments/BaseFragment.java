/*
 * Base for the fragments here: on create it asks the MscGuice injector to fill every @Inject
 * field, including those declared in subclasses, so those fields are null until onCreate runs.
 */
package com.belnevia.msc.b.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.inject.Inject;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.util.AppTrackService;

public class BaseFragment extends Fragment {

    @Inject
    AppTrackService appTrackService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MscGuice.getInjector().injectMembers(this);
    }
}
