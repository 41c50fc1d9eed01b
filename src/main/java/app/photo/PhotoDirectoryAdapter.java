/*
 * Feeds a list of PhotoFolder entries to an AdapterView, one row per folder with a cover image, a
 * text label and a formatted photo count. getView inflates a row only when it gets no recycled
 * view. It stores a ViewHolder in the view's tag and reuses it on later calls, so the child
 * lookups run once per row view. The directories list is kept by reference and read on every call,
 * so changes to it appear once the view is told to refresh.
 */
package app.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.R;
import app.util.ImageUtils;

import java.util.List;

public class PhotoDirectoryAdapter extends BaseAdapter {
    public List<PhotoFolder> directories;

    public PhotoDirectoryAdapter(List<PhotoFolder> directories) {
        this.directories = directories;
    }

    @Override
    public int getCount() {
        return directories.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the folder's hashCode, so two rows can share an id when their hash codes
        // collide.
        return directories.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            Context context = parent.getContext();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_directory, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bind(directories.get(position));

        return convertView;
    }

    @Override
    public PhotoFolder getItem(int position) {
        return directories.get(position);
    }

    public static class ViewHolder {
        public SimpleDraweeView cover;
        public TextView name, count;

        public ViewHolder(View view) {
            cover = view.findViewById(R.id.iv_dir_cover);
            name = view.findViewById(R.id.tv_dir_name);
            count = view.findViewById(R.id.tv_dir_count);
        }

        public void bind(PhotoFolder folder) {
            cover.setImageURI(ImageUtils.fileToUri(folder.getName()));
            name.setText(folder.getPath());
            int length = folder.getPhotos().size();
            // The count is the size of the folder's photo list, passed as the single argument of
            // the pattern, so an empty folder shows the pattern filled with 0.
            String countText = String.format(count.getContext().getString(R.string.photo_count_pattern), length);
            count.setText(countText);
        }
    }
}
