package spa.lyh.cn.share_sdk.share;

import android.graphics.Bitmap;

/**
 * What is shared: a type (4 is a web page), title, text, picture (by address or as a bitmap) and
 * link.
 */
public class ShareParams {
	/**
	 * Stays 0 until set; the class comment names only 4, a web page.
	 */
	private int shareType;
	private String title;
	private String text;
	private String imageUrl;
	/**
	 * A picture may come as imageUrl or as this bitmap; nothing here stops both being set.
	 */
	private Bitmap imageData;
	private String url;

	public void setShareType(int shareType) {
		this.shareType = shareType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setImageData(Bitmap imageData) {
		this.imageData = imageData;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
