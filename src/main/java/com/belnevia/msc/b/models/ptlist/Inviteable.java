package com.belnevia.msc.b.models.ptlist;

import java.io.Serializable;

/**
 * The "inviteable" object of a position in the open-position list. The app reads nothing from it.
 */
public class Inviteable implements Serializable {

    private static final long serialVersionUID = 1L;
}
