/*
 * Grid adapter for the photo picker: an optional camera tile at position 0, then the photos, with
 * thumbnails loaded and taps turned into PhotoListener calls. Check state is read from
 * selectedPaths, the list given by the owner, which the adapter itself never changes; the listener
 * decides whether a selection is accepted and the checkbox is reverted or updated to match. While
 * showCamera is true every photo sits one adapter position later.
 */
package app.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.R;
import app.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

	/**
	 * 多选列表
	 */
	public List<String> selectedPaths;

	/**
	 * 单选
	 */
	public boolean singleMode;

	/**
	 * 图片列表
	 */
	public List<PhotoItem> photos;
	/**
	 * 布局加载器
	 */
	public LayoutInflater inflater;
	/**
	 * 缩略图尺寸
	 */
	public final int thumbSize;
	/**
	 * 监听
	 */
	public PhotoListener listener;
	/**
	 * 监听列表
	 */
	public interface PhotoListener {
		boolean onPhotoSelect(PhotoItem item, boolean selected);
		void onPhotoPreview(PhotoItem item, int position);

		void onCameraClick();
	}

	public PhotoAdapter(LayoutInflater inflater, List<String> paths) {
		this.inflater = inflater;

		this.selectedPaths = paths;
		// Thumbnail edge in pixels, converted from 123 pt so it scales with the screen.
		thumbSize = com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(123.0F);
	}

	public void setPreviewEnabled(boolean previewEnable) {
		this.previewEnabled = previewEnable;
	}

	public void setSingleMode(boolean singleMode) {
		this.singleMode = singleMode;
	}

	@Override
	public int getItemCount() {
		// Example: 3 photos with the camera shown gives 4 items; before any photos are set it
		// gives 1.
		return (photos == null ? 0 : photos.size()) + (showCamera ? 1 : 0);
	}

	public boolean showCamera;
	public boolean previewEnabled;

	/**
	 * Type 1 marks the camera tile and 0 a photo; onCreateViewHolder inflates the same layout for
	 * both.
	 */
	@Override public int getItemViewType(int position) {
		if (showCamera) {
			if (position == 0) {
				return 1;
			}
		}
		return 0;
	}

	public void setShowCamera(boolean b) {
		showCamera = b;
	}

	public void setPhotos(List<PhotoItem> photos) {
		// One internal list is reused: it is cleared and the given entries copied in, so a null or
		// empty argument leaves only the camera tile, if shown.
		if(this.photos == null){
			this.photos = new ArrayList<>();
		}else{
			this.photos.clear();
		}

		if (photos != null && !photos.isEmpty()) {
			this.photos.addAll(photos);
		}

		notifyDataSetChanged();
	}

	@Override
	public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View itemView = inflater.inflate(R.layout.item_pick_photo, parent, false);

		return new PhotoViewHolder(itemView);
	}

	public void addPhoto(PhotoItem photoItem) {
		if(photos == null){
			photos = new ArrayList<>();
		}
		photos.add(0, photoItem);

		// New photos go to the head of the list, which follows the camera tile when shown, hence
		// adapter position 1 instead of 0.
		notifyItemInserted(showCamera ? 1 : 0);
	}

	@Override
	public void onBindViewHolder(PhotoViewHolder holder, int position) {
		// Turns the adapter position into a photos index: with the camera shown, position 0
		// becomes -1 (the camera tile) and position 3 becomes photos.get(2).
		if (showCamera) {
			position--;
		}
		if (position == -1) {
			holder.checkBox.setVisibility(View.INVISIBLE);
			holder.photoView.setImageURI(ImageUtils.resToUri(R.drawable.icon_camera_big));
			holder.itemView.setOnClickListener(v -> {
				if (listener != null) {
					listener.onCameraClick();
				}
			});
		} else {
			PhotoItem item = photos.get(position);

			ImageUtils.loadImage(holder.photoView, ImageUtils.fileToUri(item.getPath()),
				thumbSize);

			if (singleMode) {
				holder.checkBox.setVisibility(View.INVISIBLE);
			} else {
				// Checks reflect the shared selectedPaths as it stands when the row is bound.
				holder.checkBox.setChecked(selectedPaths.contains(item
					.getPath()));
				holder.checkBox.setVisibility(View.VISIBLE);
			}

			// Index into photos, not the adapter position; this is what onPhotoPreview receives.
			int finalPosition = position;
			View.OnClickListener listener = v -> {
				if (this.listener != null) {
					// A click on the checkbox has already toggled it, so isChecked is the wanted
					// state; if the listener refuses, the box is set back.
					if (v.getId() == R.id.checkbox) {
						final boolean selected = holder.checkBox.isChecked();
						if (!this.listener.onPhotoSelect(item, selected)) {
							holder.checkBox.setChecked(!selected);
						}
					} else {
						// A tap elsewhere previews in preview or single mode; otherwise it asks
						// for the opposite of the current check and applies it only if the
						// listener accepts.
						if (previewEnabled || singleMode) {
							this.listener.onPhotoPreview(item, finalPosition);
						} else {
							final boolean selected = !holder.checkBox.isChecked();
							if (this.listener.onPhotoSelect(item, selected)) {
								holder.checkBox.setChecked(selected);
							}
						}
					}
				}
			};

			holder.checkBox.setOnClickListener(listener);
			holder.itemView.setOnClickListener(listener);
		}
	}

	public void setListener(PhotoListener listener) {
		this.listener = listener;
	}

	public static class PhotoViewHolder extends RecyclerView.ViewHolder {

		public CheckBox checkBox;
		public SimpleDraweeView photoView;

		public PhotoViewHolder(View itemView) {
			super(itemView);

			photoView = (SimpleDraweeView)itemView
				.findViewById(R.id.simpleDraweeView);
			checkBox = (CheckBox)itemView.findViewById(R.id.checkbox);
		}
	}
}
