/*
 * Supplies list rows for a collection of AppList entries, using the exit row layout or the splash
 * row layout according to the flag given at construction. A row is inflated only when no recycled
 * view is offered. Its name and logo views are then cached in a ViewHolder kept as the view's tag,
 * and each getView call refills the name text and reloads the image with Glide.
 */
package app.work.tenthclassmathssolution.a_splash.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.work.tenthclassmathssolution.R;
import app.work.tenthclassmathssolution.a_splash.model.AppList;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AppList_AdapterExit extends BaseAdapter {

    private Activity activity;
    private static LayoutInflater inflater = null;
    int screenWidth;
    /**
     * Set once in the constructor; it decides which of the two row layouts every newly inflated
     * row uses.
     */
    boolean exit;


    ArrayList<AppList> items = new ArrayList<>();

    public AppList_AdapterExit(Activity activity, ArrayList<AppList> lst, boolean exit) {

        this.activity = activity;
        this.items = lst;
        this.exit = exit;

        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the AppList entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Recycled rows already carry their ViewHolder in the tag, so inflation and the
        // findViewById lookups run only for new rows.
        if (convertView == null) {

            LayoutInflater vi;

            if (exit) {
                vi = LayoutInflater.from(activity);
                convertView = vi.inflate(R.layout.list_appstore_exit, parent, false);
            } else {
                vi = LayoutInflater.from(activity);
                convertView = vi.inflate(R.layout.list_appstore_splash, parent, false);
            }


            viewHolder = new ViewHolder();

            viewHolder.logo = convertView.findViewById(R.id.imglogo);
            viewHolder.name = convertView.findViewById(R.id.txtname);

            // The else branch below relies on this tag to recover the cached views.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.name.setText(items.get(position).getAppName());
        // A TextView must be selected for marquee scrolling to run, so long names can scroll if
        // the layout uses marquee ellipsizing.
        viewHolder.name.setSelected(true);
        // Shows the launcher icon until the image at getAppImage loads, then centre-crops it and
        // fades it in. Glide ties the load to the activity's lifecycle and replaces any earlier
        // request on the same recycled ImageView.
        Glide.with(activity).load(items.get(position).getAppImage()).centerCrop().
                placeholder(R.mipmap.ic_launcher)
                .crossFade()
                .into(viewHolder.logo);
        System.gc();
        return convertView;
    }

    /**
     * Holds the two child views looked up once per inflated row.
     */
    static class ViewHolder {

        TextView name;
        ImageView logo;

    }

}
