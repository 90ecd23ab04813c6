package com.belnevia.msc.b.models;

import java.io.Serializable;

/**
 * Reply of POST /mbp/em/checkPrivilage (Api.checkPrivacy). No caller reads any of its fields.
 */
public class PrivilageEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
