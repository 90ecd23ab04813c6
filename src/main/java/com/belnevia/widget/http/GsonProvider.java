package com.belnevia.widget.http;

import com.google.gson.Gson;

/**
 * The one Gson instance that maps the JSON replies of the web API.
 */
public class GsonProvider {

    private static final Gson GSON = new Gson();

    private GsonProvider() {
    }

    public static Gson getInstance() {
        return GSON;
    }
}
