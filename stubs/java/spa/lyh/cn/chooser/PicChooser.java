/*
 * Stand-in for the maker's chooser PicChooser (not published): picks pictures with the served
 * PictureSelector and hands them back as LocalMedia (the cropped file in getCutPath() when a crop
 * engine is set). When its OpenGalleryEngine says so, the system's own picker is used; otherwise
 * PictureSelector's gallery with the image engine, GIF choice and style set here.
 */
package spa.lyh.cn.chooser;

import android.app.Activity;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

public class PicChooser {
    private ImageEngine imageEngine;
    private int mimeType = SelectMimeType.ofImage();
    private boolean gif;
    private int selectionMode = SelectModeConfig.SINGLE;
    private PictureSelectorStyle style;
    private OpenGalleryEngine openGalleryEngine;
    private CropFileEngine cropEngine;

    public PicChooser setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PicChooser openGallery(int mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public PicChooser isGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public PicChooser setSelectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PicChooser setSelectorUIStyle(PictureSelectorStyle style) {
        this.style = style;
        return this;
    }

    public PicChooser setOpenGalleryEngine(OpenGalleryEngine engine) {
        openGalleryEngine = engine;
        return this;
    }

    public PicChooser setCropEngine(CropFileEngine engine) {
        cropEngine = engine;
        return this;
    }

    public void forResult(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector selector = PictureSelector.create(activity);
        if (openGalleryEngine != null && openGalleryEngine.useSystemGallery()) {
            selector.openSystemGallery(mimeType)
                    .setSelectionMode(selectionMode)
                    .setCropEngine(cropEngine)
                    .forSystemResult(listener);
        } else {
            PictureSelectionModel gallery = selector.openGallery(mimeType)
                    .setImageEngine(imageEngine)
                    .isGif(gif)
                    .setSelectionMode(selectionMode)
                    .setCropEngine(cropEngine);
            if (style != null) {
                gallery.setSelectorUIStyle(style);
            }
            gallery.forResult(listener);
        }
    }
}
