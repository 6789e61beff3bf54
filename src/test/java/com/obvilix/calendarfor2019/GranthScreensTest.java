/*
 * check builds a screen, compares its title with the given string, and reads the same asset JSON
 * the list shows. The list's row count must equal the number of stanzas, and its first row must
 * show the first stanza's lines joined by newlines. The test applies it to three screens, all of
 * which reuse the list id rcvGranthShriBajrangBaan.
 */
package com.obvilix.calendarfor2019;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each granth screen lists the stanzas of its own file under its own title. */
@RunWith(RobolectricTestRunner.class)
public class GranthScreensTest {

    static void check(Class<? extends Activity> screen, String file, int title) throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(activity.getString(title), activity.getTitle().toString());
        JSONArray stanzas;
        try (InputStream in = activity.getAssets().open("granth/" + file)) {
            // The asset is a JSON array of stanzas, each an array of line strings, read as UTF-8.
            stanzas = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        ListView list = activity.findViewById(R.id.rcvGranthShriBajrangBaan);
        assertEquals(stanzas.length(), list.getAdapter().getCount());
        StringBuilder first = new StringBuilder();
        for (int i = 0; i < stanzas.getJSONArray(0).length(); i++) {
            // Puts a newline between lines with none at the end, e.g. ["a", "b"] gives "a\nb".
            first.append(i == 0 ? "" : "\n").append(stanzas.getJSONArray(0).getString(i));
        }
        TextView row = list.getChildAt(0).findViewById(R.id.txtGranthLines);
        assertEquals(first.toString(), row.getText().toString());
    }

    @Test
    public void granthScreensListTheirStanzas() throws Exception {
        check(ShriBajrangBaan.class, "shri-bajrang-baan.json", R.string.title_activity_shri_bajrang_baan);
        check(HanumanChalisa.class, "hanuman-chalisa.json", R.string.title_activity_hanuman_chalisa);
        check(HanumanAshtak.class, "hanuman-ashtak.json", R.string.title_activity_hanuman_ashtak);
    }
}
