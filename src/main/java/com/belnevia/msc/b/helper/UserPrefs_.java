/*
 * Typed access to the private SharedPreferences file "UserPrefs". Read methods return fields with
 * a key and a default, and edit() returns an editor whose same-named methods stage writes. Both
 * sides repeat each key as a literal, so a rename must change both. The file is separate from
 * "DefaultPrefs", so its hasUnread is stored apart from the key of the same name there.
 */
package com.belnevia.msc.b.helper;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class UserPrefs_ extends SharedPreferencesHelper {
  
  public UserPrefs_(Context context) {
    // Changing the file name would leave values stored earlier unreachable.
    super(context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE));
  }

  /**
   * Returns a fresh editor over the same SharedPreferences on each call.
   */
  public UserPrefsEditor_ edit() {
    return new UserPrefsEditor_(getSharedPreferences());
  }

  public BooleanPrefField privilage() {
    // The key is the literal "privilage", and existing data is stored under that spelling. Absent
    // keys read as false.
    return booleanField("privilage", false);
  }

  public StringPrefField errorMsg() {
    // Absent string keys read as "" rather than null, and the other string fields below do the
    // same.
    return stringField("errorMsg", "");
  }

  public StringPrefField areaList() {
    return stringField("areaList", "");
  }

  public StringPrefField groupClientId() {
    return stringField("groupClientId", "");
  }

  public BooleanPrefField hasUnread() {
    return booleanField("hasUnread", false);
  }

  public static final class UserPrefsEditor_ extends EditorHelper<UserPrefsEditor_> {

    UserPrefsEditor_(SharedPreferences sharedPreferences) {
      super(sharedPreferences);
    }

    public BooleanPrefEditorField<UserPrefsEditor_> privilage() {
      return booleanField("privilage");
    }

    public StringPrefEditorField<UserPrefsEditor_> errorMsg() {
      return stringField("errorMsg");
    }

    public StringPrefEditorField<UserPrefsEditor_> areaList() {
      return stringField("areaList");
    }

    public StringPrefEditorField<UserPrefsEditor_> groupClientId() {
      return stringField("groupClientId");
    }

    public BooleanPrefEditorField<UserPrefsEditor_> hasUnread() {
      return booleanField("hasUnread");
    }

  }

}
