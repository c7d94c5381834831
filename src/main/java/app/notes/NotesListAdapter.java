/*
 * Feeds a list of Option rows to a list view, showing each row's id, name and value in the
 * personalnoteslist layout. Views are recycled through a ViewHolder stored as the row view's tag,
 * so lookups by id happen only when a row is first inflated.
 */
package app.notes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pririlin.CriminalLawAct1967.R;

import java.util.List;

public final class NotesListAdapter extends BaseAdapter {

    public Context context;
    public List<Option> items;

    /**
     * Caches the three text views of one inflated row.
     */
    public final class ViewHolder {
        public TextView idView;
        public TextView titleView;
        public TextView dateView;
    }

    public NotesListAdapter(Context context, List<Option> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.indexOf(getItem(position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder attached; otherwise the holder saved earlier is reused.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.personalnoteslist, null);
            holder = new ViewHolder();

            holder.idView = convertView
                    .findViewById(R.id.personalID);

            holder.titleView = convertView
                    .findViewById(R.id.personaltitle);

            holder.dateView = convertView
                    .findViewById(R.id.persoanldate);

            convertView.setTag(holder);

        }
        else
            holder = (ViewHolder) convertView.getTag();

        Option row = (Option) getItem(position);

        // An id of 3 is shown as "3 ) ".
        holder.idView.setText(row.id + " ) ");

        holder.titleView.setText(row.name);

        holder.dateView.setText(row.value);

        return convertView;
    }
}
