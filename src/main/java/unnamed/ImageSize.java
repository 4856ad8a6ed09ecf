/*
 * Tile item holding width, height and ratio as independent fields. The setters do not keep
 * imageRatio in step with width and height, so callers must set all three.
 */
package unnamed;

public class ImageSize extends TileItem {
    private int height;
    private double imageRatio;
    private int width;

    public int getHeight() {
        return height;
    }

    public double getImageRatio() {
        return imageRatio;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageRatio(double imageRatio) {
        this.imageRatio = imageRatio;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
