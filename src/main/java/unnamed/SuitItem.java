/*
 * A ThumbItem whose full image is exposed as the suit resource id through getSuitResId, which
 * returns getImage.
 */
package unnamed;

/**
 * A suit in ImageActivity's list: its thumbnail and the suit image laid over the photo.
 */
public class SuitItem extends ThumbItem {

    public SuitItem(int thumb, int suit) {
        super(thumb, suit);
    }

    public int getSuitResId() {
        return getImage();
    }
}
