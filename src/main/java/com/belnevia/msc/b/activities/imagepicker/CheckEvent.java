/*
 * A plain holder pairing an action string with an integer position.
 */
package com.belnevia.msc.b.activities.imagepicker;

public class CheckEvent {
    public String action;
    public int position;
}
