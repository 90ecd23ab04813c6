package com.belnevia.msc.b.services;

import android.content.Context;

/**
 * Wraps LauncherHelpDataService with a stored Android Context; getInstance_ creates a new instance
 * on each call, and rebind swaps the context and reruns the empty init_.
 */
public final class LauncherHelpDataService_
  extends LauncherHelpDataService
{

  private Context context_;

  private LauncherHelpDataService_(Context context) {
    context_ = context;
    init_();
  }

  public static LauncherHelpDataService_ getInstance_(Context context) {
    return new LauncherHelpDataService_(context);
  }

  private void init_() {
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }

}
