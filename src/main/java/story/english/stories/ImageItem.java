/*
 * Pairs a bitmap with its title, both set once by the constructor and then only read through the
 * two getters, since there are no setters.
 */
package story.english.stories;

import android.graphics.Bitmap;

/**
 * One row of the category list: its picture and its title.
 */
public class ImageItem {
    private Bitmap image;
    private String title;

    public ImageItem(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
