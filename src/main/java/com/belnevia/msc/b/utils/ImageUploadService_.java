/*
 * Creates ImageUploadService instances bound to a Context. getInstance_ builds a new object on
 * every call, and rebind replaces the stored context. init_ is empty, so setup is only the
 * superclass constructor's address lookup.
 */
package com.belnevia.msc.b.utils;

import android.content.Context;

public final class ImageUploadService_
    extends ImageUploadService
{

    private Context context_;

    private ImageUploadService_(Context context) {
        context_ = context;
        init_();
    }

    public static ImageUploadService_ getInstance_(Context context) {
        return new ImageUploadService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
