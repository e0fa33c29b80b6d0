package vrts.vxvm.ce;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/** Stand-in for the client library's images: blank placeholders of the right sizes. */
public class VxVmImages {
	public static final ImageIcon ARRAY = blank(16, 16);
	public static final ImageIcon ARRAY_LARGE = blank(32, 32);
	public static final ImageIcon FAMILY = blank(16, 16);
	public static final ImageIcon FAMILY_LARGE = blank(32, 32);
	public static final ImageIcon MPIO_CATEGORY = blank(16, 16);
	public static final ImageIcon PATH_LARGE = blank(32, 32);
	public static final ImageIcon ARRAY_SET_BANNER = blank(48, 48);
	public static final ImageIcon ARRAY_SET_WATERMARK = blank(120, 300);
	public static final ImageIcon ARRAY_SET_WATERMARK_OVERLAY = blank(120, 300);

	private static ImageIcon blank(int width, int height) {
		return new ImageIcon(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
	}
}
