/*
 * Part of the stand-in for the maker's chooser library (not published): tells PicChooser whether
 * to pick through the system's own picker rather than PictureSelector's gallery (for example from
 * Android 13 on, where the system picker needs no storage permission).
 */
package spa.lyh.cn.chooser;

public interface OpenGalleryEngine {
    boolean useSystemGallery();
}
