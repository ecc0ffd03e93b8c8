/*
 * Loads the two about-screen PNG images from the application resources into static fields when an
 * instance is constructed.
 */
package app;

import javax.microedition.lcdui.Image;

public final class ImageLoader {
    public static Image aboutProductImage;
    public static Image aboutCompanyImage;
    public static boolean loaded = false;

    public ImageLoader() {
        try {
            aboutProductImage = Image.createImage("/about_product.png");
            aboutCompanyImage = Image.createImage("/about_migital.png");
            // loaded is set only after both createImage calls return. If either throws, loaded
            // keeps its previous value and the stack trace is printed.
            loaded = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("Image Loading in ImageLoader");
        }
    }
}
