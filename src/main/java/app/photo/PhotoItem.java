/*
 * A photo entry holding an id and a file path, whose identity rests on photoId alone, so two items
 * with the same id but different paths are equal and share a hash code.
 */
package app.photo;

public class PhotoItem {

	public int photoId;// 图片id
	public String path; // 图片路径

	public PhotoItem() {
		super();
	}

	public PhotoItem(int id, String path) {
		super();
		this.photoId = id;
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	@Override public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PhotoItem)) {
			return false;
		}
		PhotoItem other = (PhotoItem)obj;
		return photoId == other.photoId;
	}

	@Override
	public int hashCode() {
		return photoId;
	}
}
