/*
 * getInstance_ returns a new Page_ on every call, holding the given context; rebind replaces that
 * context.
 */
package com.belnevia.msc.b.utils;

import android.content.Context;

public final class Page_ extends Page {
  private Context context_;

  private Page_(Context context) {
    context_ = context;
    init_();
  }

  public static Page_ getInstance_(Context context) {
    return new Page_(context);
  }

  private void init_() {
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }

}
