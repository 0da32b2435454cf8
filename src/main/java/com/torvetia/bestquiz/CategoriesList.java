/*
 * Shows the quiz categories as a list and starts the activity for the tapped row.
 */
package com.torvetia.bestquiz;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

public class CategoriesList extends ListActivity {

    /**
     * Indexed by list position, so it must keep the same order and length as values in onCreate;
     * row 0 opens Basic.
     */
    Class[] classList = {Basic.class,Sports.class, Science.class, Technology.class, Geography.class, History.class};

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        String[] values = new String[] { "Basic", "Sports","Science", "Technology", "Geography", "History"};
        ListView listView = getListView();
        listView.setBackgroundColor(Color.rgb(77,193,236));
        // Each row inflates categorylist_activity and puts its name in the view with id label.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.categorylist_activity, R.id.label ,values);

        setListAdapter(adapter);

    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The adapter's item is the row's name, used here for the toast.
        String item = (String) getListAdapter().getItem(position);
        Toast.makeText(this, item + " selected", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, classList[position]);
        startActivity(intent);
    }

}
