/*
 * Plain holder pairing an image's type code with its path.
 */
package app.forum.createtopic.image;

public class ImageItem {
    public int type;
    public String path;
}
