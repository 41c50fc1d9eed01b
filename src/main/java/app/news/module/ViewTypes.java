/*
 * Integer codes for three item view types: text 0, image 3, video 6.
 */
package app.news.module;

public class ViewTypes {
    public final static int typeText = 0;

    public final static int typeImage = 3;

    public final static int typeVideo = 6;
}
