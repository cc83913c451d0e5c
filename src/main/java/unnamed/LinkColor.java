package unnamed;

/**
 * Text color of the links a {@link LinkRegistry} makes.
 */
public final class LinkColor {
    public final int color;

    public LinkColor(int color) {
        this.color = color;
    }
}
