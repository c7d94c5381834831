package z7;

import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List adapter over the shown nodes of a tree; each row is tagged with its node id and indented
 * by its level.
 */
public abstract class a_2<T> extends BaseAdapter {

    public final Activity D;
    public final i_2<T> s;
    public boolean collapsible;

    public a_2(Activity activity, i_2<T> treeState) {
        this.D = activity;
        this.s = treeState;
        treeState.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /** The node id shown at a list position. */
    public T f(int position) {
        return s.visibleList().get(position);
    }

    /** Expands a collapsed node, or collapses an expanded one when the list is collapsible. */
    public void b(Object id) {
        T nodeId = (T) id;
        if (!s.i(nodeId).d) {
            s.expandNode(nodeId);
        } else if (collapsible) {
            s.collapseNode(nodeId);
        }
    }

    public abstract View e(h_2<T> node);

    public abstract void g(View view, Object id);

    public abstract View bindView(View view, h_2<T> node);

    /** The row background; none unless a subclass gives one. */
    public Drawable c(h_2<T> node) {
        return null;
    }

    @Override
    public int getCount() {
        return s.visibleList().size();
    }

    @Override
    public Object getItem(int position) {
        return f(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        h_2<T> node = s.i(f(position));
        View view = convertView == null ? e(node) : bindView(convertView, node);
        view.setTag(node.a);
        view.setBackground(c(node));
        int indent = Math.round(node.b * 20 * D.getResources().getDisplayMetrics().density);
        view.setPadding(indent, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        return view;
    }
}
