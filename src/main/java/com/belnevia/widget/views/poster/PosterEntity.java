package com.belnevia.widget.views.poster;

/**
 * One poster page: the image url shown and the item it stands for, handed back on a click.
 */
public class PosterEntity {

    private String url;

    private Object content;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
