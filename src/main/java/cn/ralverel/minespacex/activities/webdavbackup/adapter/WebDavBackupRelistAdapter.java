/*
 * Shows WebDAV entries as RecyclerView rows through a data-bound layout and forwards taps and long
 * presses, with the row position, to callbacks set by the owning activity. The adapter keeps the
 * caller's list by reference, so the caller changes that list and calls notifyDataSetChanged
 * itself. WebDavBackupObject is the row model, holding the name, content type, preformatted times
 * and size in bytes.
 */
package cn.ralverel.minespacex.activities.webdavbackup.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.recyclerview.items.BaseRecyclerListItem;
import cn.ralverel.minespacex.databinding.RelistWebdavBackupsBinding;
import cn.ralverel.minespacex.utils.MathX;

import java.util.List;

public class WebDavBackupRelistAdapter extends RecyclerView.Adapter<WebDavBackupRelistAdapter.MainViewHolder> {
    private final Activity activity;
    /**
     * Not copied; getItemCount and binding read the caller's list directly.
     */
    private final List<WebDavBackupObject> webDavBackupObjects;

    /**
     * Callbacks are read at bind time, so one set after rows are bound reaches those rows only
     * when they are bound again.
     */
    private BaseRecyclerListItem.OnItemLongClickEvent onItemLongClickEvent;
    private BaseRecyclerListItem.OnItemClickEvent onItemClickEvent;

    public void setOnItemLongClickEvent(BaseRecyclerListItem.OnItemLongClickEvent onItemLongClickEvent) {
        this.onItemLongClickEvent = onItemLongClickEvent;
    }

    public void setOnItemClickEvent(BaseRecyclerListItem.OnItemClickEvent onItemClickEvent) {
        this.onItemClickEvent = onItemClickEvent;
    }

    public WebDavBackupRelistAdapter(Activity activity, List<WebDavBackupObject> webDavBackupObjects) {
        this.activity = activity;
        this.webDavBackupObjects = webDavBackupObjects;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(this.activity.getLayoutInflater().inflate(R.layout.relist_webdav_backups, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        WebDavBackupObject object = webDavBackupObjects.get(position);
        // The layout's data binding reads the row values from this object.
        holder.binding.setObject(object);

        // position is captured at bind time and passed unchanged to the callback, together with
        // the row view.
        if (onItemClickEvent != null) {
            holder.itemView.setOnClickListener(v -> {
                onItemClickEvent.onClick(position, holder.itemView);
            });
        }

        if (onItemLongClickEvent != null) {
            holder.itemView.setOnLongClickListener(v -> {
                onItemLongClickEvent.onLongClick(position, holder.itemView);
                // Returning true consumes the long press, so the tap listener is not also
                // triggered.
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        return webDavBackupObjects.size();
    }

    protected static class MainViewHolder extends RecyclerView.ViewHolder {
        RelistWebdavBackupsBinding binding;
        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            // bind only succeeds if relist_webdav_backups is a data binding layout.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Plain row model filled by the activity; times are already formatted strings and isDirectory
     * defaults to false.
     */
    public static class WebDavBackupObject {
        private String name;
        private String contentType;
        private boolean isDirectory;

        private String createdTime;
        private String modifiedTime;

        /**
         * Size in bytes as reported by the server's content length.
         */
        private long fileSize;

        public boolean isDirectory() {
            return isDirectory;
        }

        public void setDirectory(boolean directory) {
            isDirectory = directory;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getContentType() {
            return contentType;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getModifiedTime() {
            return modifiedTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setModifiedTime(String modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public long getFileSize() {
            return fileSize;
        }

        /**
         * Formats the byte count through MathX for display in the row.
         */
        public String getFileSizeToString() {
            return MathX.parseBitSizeToString(getFileSize());
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
