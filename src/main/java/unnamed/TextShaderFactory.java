/*
 * Builds gradient shaders sized to a width and height fixed at construction from the given Point.
 * Each call returns a new shader in local coordinates starting at (0, 0), so it lines up with text
 * drawn from that origin. Colour stops are evenly spaced because positions are null, and CLAMP
 * repeats the end colours beyond the span.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * Colour gradients spanning the text's laid-out size.
 */
public class TextShaderFactory {
    private final int width;
    private final int height;

    public TextShaderFactory(Context context, Point size) {
        // A text view that is not laid out yet has size 0; a gradient needs a span of at least 1.
        width = Math.max(1, size.x);
        height = Math.max(1, size.y);
    }

    /** Left to right. */
    public Shader shader1() {
        // Five colours evenly spaced: at width 400 the stops fall at 0, 100, 200, 300 and 400.
        return new LinearGradient(0, 0, width, 0,
                new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA},
                null, Shader.TileMode.CLAMP);
    }

    /** Top left to bottom right. */
    public Shader shader2() {
        // The four stops fall at thirds of the diagonal from (0, 0) to (width, height).
        return new LinearGradient(0, 0, width, height,
                new int[]{Color.CYAN, Color.BLUE, Color.MAGENTA, Color.rgb(255, 128, 0)},
                null, Shader.TileMode.CLAMP);
    }

    /** From the centre outwards. */
    public Shader shader3() {
        // The radius is half the larger side, so 400 by 100 gives radius 200 at (200, 50); the top
        // and bottom edges are only 50 from the centre and stay near the inner colours.
        return new RadialGradient(width / 2f, height / 2f, Math.max(width, height) / 2f,
                new int[]{Color.WHITE, Color.YELLOW, Color.rgb(255, 128, 0), Color.RED},
                null, Shader.TileMode.CLAMP);
    }
}
