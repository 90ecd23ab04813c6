/*
 * Typed access to the private SharedPreferences file "DefaultPrefs", with the keys and defaults
 * declared in DefaultPrefs. Each read method returns a field object holding a key and the value to
 * use when that key is absent. edit() returns an editor whose same-named methods stage writes to
 * the same keys. Each key is written as a string literal twice, once in the read method and once
 * in the editor method, so any rename must change both or reads and writes will use different
 * keys.
 */
package com.belnevia.msc.b.helper;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class DefaultPrefs_ extends SharedPreferencesHelper {
  
  public DefaultPrefs_(Context context) {
    // The file name and MODE_PRIVATE must stay the same, or values stored earlier will no longer
    // be found.
    super(context.getSharedPreferences("DefaultPrefs", Context.MODE_PRIVATE));
  }

  /**
   * Every call builds a new editor over the same SharedPreferences, so writes staged on one editor
   * are kept apart from writes staged on another.
   */
  public DefaultPrefsEditor_ edit() {
    return new DefaultPrefsEditor_(getSharedPreferences());
  }

  public IntPrefField domainCode() {
    // Absent keys read as 0, so a stored 0 looks the same as an unset city code; latitude and
    // longitude behave the same way.
    return intField("domainCode", 0);
  }

  public IntPrefField latitude() {
    return intField("latitude", 0);
  }

  public IntPrefField longitude() {
    return intField("longitude", 0);
  }

  public StringPrefField address() {
    return stringField("address", "");
  }

  public StringPrefField userName() {
    return stringField("userName", "");
  }

  public BooleanPrefField isUpdater() {
    return booleanField("isUpdater", false);
  }

  public LongPrefField updateLater() {
    // Returns 0 until a count is stored.
    return longField("updateLater", 0);
  }

  public BooleanPrefField hasUnread() {
    return booleanField("hasUnread", false);
  }

  public StringPrefField outUri() {
    return stringField("outUri", "");
  }

  public BooleanPrefField isKilled() {
    // Only key whose default is true, matching @DefaultBoolean(true) on the interface.
    return booleanField("isKilled", true);
  }

  public BooleanPrefField hasShownVipDialog() {
    return booleanField("hasShownVipDialog", false);
  }

  /**
   * Its self-type parameter lets each editor field hand back this editor, so several keys can be
   * set in one chained expression.
   */
  public static final class DefaultPrefsEditor_ extends EditorHelper<DefaultPrefsEditor_> {

    /**
     * Package-private, so outside code obtains an editor only through edit().
     */
    DefaultPrefsEditor_(SharedPreferences sharedPreferences) {
      super(sharedPreferences);
    }

    public IntPrefEditorField<DefaultPrefsEditor_> domainCode() {
      return intField("domainCode");
    }

    public IntPrefEditorField<DefaultPrefsEditor_> latitude() {
      return intField("latitude");
    }

    public IntPrefEditorField<DefaultPrefsEditor_> longitude() {
      return intField("longitude");
    }

    public StringPrefEditorField<DefaultPrefsEditor_> address() {
      return stringField("address");
    }

    public StringPrefEditorField<DefaultPrefsEditor_> userName() {
      return stringField("userName");
    }

    public BooleanPrefEditorField<DefaultPrefsEditor_> isUpdater() {
      return booleanField("isUpdater");
    }

    public LongPrefEditorField<DefaultPrefsEditor_> updateLater() {
      return longField("updateLater");
    }

    public BooleanPrefEditorField<DefaultPrefsEditor_> hasUnread() {
      return booleanField("hasUnread");
    }

    public StringPrefEditorField<DefaultPrefsEditor_> outUri() {
      return stringField("outUri");
    }

    public BooleanPrefEditorField<DefaultPrefsEditor_> isKilled() {
      return booleanField("isKilled");
    }

    public BooleanPrefEditorField<DefaultPrefsEditor_> hasShownVipDialog() {
      return booleanField("hasShownVipDialog");
    }

  }

}
