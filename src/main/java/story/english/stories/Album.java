/*
 * Pairs a category name with an int thumbnail, both set by the constructor, and gives back only
 * the name.
 */
package story.english.stories;

/**
 * One category card on the home screen.
 */
public class Album {
    private String name;
    private int thumbnail;

    public Album(String name, int thumbnail) {
        this.name = name;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }
}
