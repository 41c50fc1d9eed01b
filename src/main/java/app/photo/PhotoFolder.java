/*
 * Holds one photo directory: its id, name, path and the photos found in it, with a helper that
 * lists their paths in order. Photos are added only when their file exists. Two folders are equal
 * only when both have a non-empty id and their ids and paths match; hashCode mixes the same two
 * fields.
 */
package app.photo;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoFolder {

	public String id; // 文件夹id
	public String name;
	public List<PhotoItem> photos = new ArrayList<>();
	public String path;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public ArrayList<String> getPhotoPaths() {
		ArrayList<String> paths = new ArrayList<>(photos.size());

		for (PhotoItem photo : photos) {
			paths.add(photo
				.getPath());
		}

		return paths;
	}

	public List<PhotoItem> getPhotos() {
		return photos;
	}

	/**
	 * 添加图片，文件不存在时忽略
	 * @param photoId 图片id
	 * @param path 图片路径
	 */
	public void addPhoto(int photoId, String path) {
		if (path != null && new File(path).exists()) {
			photos.add(new PhotoItem(photoId, path));
		}
	}

	/**
	 * 修改时间不做保存
	 * @param modifiedTime 时间
	 */
	public void setModifiedTime(long modifiedTime) {
		
	}

	@Override public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PhotoFolder)) {
			return false;
		}
		PhotoFolder other = (PhotoFolder)obj;
		boolean idIsNull = TextUtils.isEmpty(this.id);
		boolean otherIdIsNull = TextUtils.isEmpty(other.id);
		// A folder whose id is null or empty equals no other instance, only itself.
		if (!idIsNull && !otherIdIsNull) {
			if (!TextUtils.equals(id, other.id)) {
				return false;
			}
			return TextUtils.equals(path, other.path);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Example: with id and path both set the result is 31 times the id hash plus the path
		// hash; with only one set, that field's hash alone; with neither, 0.
		if (TextUtils.isEmpty(id)) {
			if (TextUtils.isEmpty(path)) {
				return 0;
			} else {
				return path.hashCode();
			}
		} else {
			int result = id.hashCode();
			if (TextUtils.isEmpty(path)) {
				return result;
			} else {
				return 31 * result + path.hashCode();
			}
		}
	}
}
