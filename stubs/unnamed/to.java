package unnamed;

/**
 * Stand-in for the colour-picker dialog library's colour listener (the library is not served
 * here): told the colour each time the picked colour changes.
 */
public interface to {

    void a(int selectedColor);
}
