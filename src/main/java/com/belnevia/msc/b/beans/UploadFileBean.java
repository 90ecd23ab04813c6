package com.belnevia.msc.b.beans;

/**
 * Reply of the file server for one uploaded file (JSON {"id": ...}); the id is what the API
 * calls take as the file.
 */
public class UploadFileBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
