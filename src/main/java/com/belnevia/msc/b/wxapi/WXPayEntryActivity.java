/*
 * Declares an empty Activity subclass with no behaviour of its own.
 */
package com.belnevia.msc.b.wxapi;

import android.app.Activity;

public class WXPayEntryActivity extends Activity {
}
