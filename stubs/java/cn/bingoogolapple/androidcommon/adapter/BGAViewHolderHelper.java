// Stand-in for the BGA adapter library (cn.bingoogolapple.androidcommon.adapter), not available to this build:
// only the members this app calls.
package cn.bingoogolapple.androidcommon.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Wraps an item view and caches lookups of its child views by id. */
public class BGAViewHolderHelper {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public BGAViewHolderHelper(View itemView) {
        this.itemView = itemView;
    }

    View getItemView() {
        return itemView;
    }

    /** Returns the view with the given id. */
    public View b(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /** Returns the ImageView with the given id. */
    public ImageView c(int id) {
        return (ImageView) b(id);
    }

    /** Returns the TextView with the given id. */
    public TextView d(int id) {
        return (TextView) b(id);
    }
}
