/*
 * Immutable pair of integer resource ids, one for the small list picture and one for the full
 * image, both set once in the constructor.
 */
package unnamed;

/**
 * A thumbnail shown in a list and the full image it stands for.
 */
public class ThumbItem {
    private final int thumb;
    private final int image;

    public ThumbItem(int thumb, int image) {
        this.thumb = thumb;
        this.image = image;
    }

    public int getThumb() {
        return thumb;
    }

    public int getImage() {
        return image;
    }
}
