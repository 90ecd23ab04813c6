package com.belnevia.widget.emoji;

/**
 * One emoji: the drawable it is shown with (id) and the code that stands for it in text
 * (character, e.g. "[微笑]").
 */
public class Emoji {

    private final int id;

    private final String character;

    public Emoji(int id, String character) {
        this.id = id;
        this.character = character;
    }

    public int getId() {
        return id;
    }

    public String getCharacter() {
        return character;
    }
}
