package com.belnevia.msc.b.services;

import android.content.Context;

/**
 * Wraps JobRadarService with a stored Android Context; getInstance_ creates a new instance on each
 * call, and rebind swaps the context and reruns the empty init_.
 */
public final class JobRadarService_
        extends JobRadarService
{

    private Context context_;

    private JobRadarService_(Context context) {
        context_ = context;
        init_();
    }

    public static JobRadarService_ getInstance_(Context context) {
        return new JobRadarService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
