/*
 * A ThumbItem whose full image is read back as the suit resource, with getSuitResId returning
 * getImage unchanged.
 */
package unnamed;

/**
 * A suit in Select_frame's grid: its thumbnail and the suit image.
 */
public class FrameItem extends ThumbItem {

    public FrameItem(int thumb, int suit) {
        super(thumb, suit);
    }

    public int getSuitResId() {
        return getImage();
    }
}
