/*
 * Builds the Intent that opens PickPhotoActivity, collecting options in a Bundle under the same
 * keys PhotoPickerFragment reads, MAX_COUNT and SHOW_CAMERA.
 */
package app.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belrivel.common.pickphoto.PickPhotoActivity;

public class PhotoPicker {

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		/**
		 * 参数包
		 */
		public Bundle options;
		public Intent intent;

		public Builder() {
			options = new Bundle();
			intent = new Intent();
		}

		/**
		 * 转换为意图
		 */
		public Intent toIntent(Context context) {
			intent.setClass(context, PickPhotoActivity.class);
			// The Bundle's entries are copied into the intent at this call, so options set later
			// need another toIntent call; the same Intent object is returned each time.
			intent.putExtras(options);
			return intent;
		}


		/**
		 * 设置最大的选择数
		 */
		public Builder setMaxCount(int count) {
			options.putInt("MAX_COUNT", count);
			return this;
		}

		/**
		 * 是否显示拍照
		 */
		public Builder setShowCamera(boolean showCamera) {
			options.putBoolean("SHOW_CAMERA", showCamera);
			return this;
		}
	}

}
