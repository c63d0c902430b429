/*
 * Exercises the template editor through its views: adding, pasting and deleting option rows, the
 * save checks with their toast messages, and the VIP rule for editing probabilities. Saved
 * templates are read back as JSON from the templete_list setting, so each test checks both what
 * the editor shows and what it stores. open() builds the activity and caches its row container,
 * which field() and save() use.
 */
package com.example.decision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.decision.model.json.TempleteData;
import com.example.decision.model.json.TempleteList;
import com.example.decision.ui.activity.EditTempleteActivity;
import com.example.decision.ui.activity.TempleteListActivity;
import com.example.decision.utils.CommonUtils;
import com.example.decision.utils.MMKVTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class EditTempleteTest extends AppTestBase {
    private EditTempleteActivity edit;
    private ViewGroup rows;

    private void open(Intent intent) {
        edit = Robolectric.buildActivity(EditTempleteActivity.class, intent).setup().get();
        rows = edit.findViewById(R.id.list_view);
    }

    /**
     * Rows are direct children of list_view, in display order.
     */
    private TextView field(int row, int id) {
        return rows.getChildAt(row).findViewById(id);
    }

    private String save() {
        // right_view saves; the outcome, success or refusal, appears as a toast.
        edit.findViewById(R.id.right_view).performClick();
        return toast();
    }

    private static String stored() {
        // Returns an empty string when nothing has been saved yet.
        return MMKVTool.getString(RuntimeEnvironment.getApplication(), "templete_list", "");
    }

    @Test
    public void savingANewTemplateListsIt() throws Exception {
        ActivityController<TempleteListActivity> list = Robolectric.buildActivity(TempleteListActivity.class).setup();
        // right_icon on the list opens the editor, and that intent is replayed into open().
        list.get().findViewById(R.id.right_icon).performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        // Pausing the list lets resume() below act like a return from the editor, after which the
        // new template must be shown.
        list.pause();
        open(next);
        ((TextView) edit.findViewById(R.id.input_title)).setText("Dinner");
        edit.findViewById(R.id.list_item02).performClick();
        edit.findViewById(R.id.list_item02).performClick();
        ((ClipboardManager) edit.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "Clipboard text"));
        edit.findViewById(R.id.list_item03).performClick();
        // The pasted clipboard text arrives as its first six characters.
        assertEquals("Clipbo", field(2, R.id.input_view).getText().toString());
        field(0, R.id.input_view).setText("Fish");
        // Deleting row 1 leaves the first and third rows, in order, as the two saved options.
        rows.getChildAt(1).findViewById(R.id.left_icon).performClick();
        assertEquals(2, rows.getChildCount());

        assertEquals("Saved", save());
        assertTrue(edit.isFinishing());
        TempleteData saved = JSON.parseObject(stored(), TempleteList.class).getList().get(0);
        assertEquals("Fish", saved.getList().get(0).getContent());
        assertEquals("Clipbo", saved.getList().get(1).getContent());

        list.resume();
        // Lets the list's refresh after resume run before the first row is read.
        idle(100);
        View row = ((ViewGroup) list.get().findViewById(R.id.list_view)).getChildAt(0);
        assertEquals("Dinner", ((TextView) row.findViewById(R.id.title_view)).getText().toString());
    }

    @Test
    public void saveRefusesIncompleteTemplatesAndReplacesAnEditedOne() {
        // VIP is on, so the probability fields can be edited for the 60/50 case.
        CommonUtils.setVipExpireTime(true);
        String before = "{\"list\":[{\"id\":7,\"title\":\"Tea?\",\"list\":["
                + "{\"id\":0,\"content\":\"Tea\",\"weight\":1},{\"id\":1,\"content\":\"Coffee\",\"weight\":1}]}]}";
        MMKVTool.setString(RuntimeEnvironment.getApplication(), "templete_list", before);
        TempleteData data = JSON.parseObject(before, TempleteList.class).getList().get(0);
        // data1 carries the template id 7 and data2 the template itself; together they prefill the
        // title and rows.
        open(new Intent(RuntimeEnvironment.getApplication(), EditTempleteActivity.class).putExtra("data1", 7L).putExtra("data2", data));
        TextView title = edit.findViewById(R.id.input_title);
        assertEquals("Tea?", title.getText().toString());
        assertEquals("Coffee", field(1, R.id.input_view).getText().toString());

        title.setText("");
        assertEquals("Please enter a title", save());
        title.setText("Drinks");
        field(1, R.id.input_wight).setText("");
        assertEquals("Please enter a weight for every option", save());
        field(1, R.id.input_wight).setText("2");
        field(0, R.id.input_probability).setText("60");
        field(1, R.id.input_probability).setText("50");
        // 60 + 50 = 110, which is over 100.
        assertEquals("Total probability can't exceed 100%", save());
        field(1, R.id.input_probability).setText("");
        field(1, R.id.input_view).setText("");
        // With row 1's content cleared, only one option has text, which is below the two required.
        assertEquals("Please add at least two options", save());
        assertFalse(edit.isFinishing());
        // No refusal closed the editor or changed the stored JSON; it still matches the original
        // string exactly.
        assertEquals(before, stored());

        field(1, R.id.input_view).setText("Juice");
        assertEquals("Saved", save());
        List<TempleteData> after = JSON.parseObject(stored(), TempleteList.class).getList();
        // Editing id 7 replaces the stored entry instead of adding a second one, and the
        // probability is stored as the text "60".
        assertEquals(1, after.size());
        assertEquals("Drinks", after.get(0).getTitle());
        assertEquals("60", after.get(0).getList().get(0).getProbability());
    }

    @Test
    public void probabilityCanBeEditedOnlyWhileVip() {
        CommonUtils.setVipExpireTime(false);
        open(new Intent(RuntimeEnvironment.getApplication(), EditTempleteActivity.class));
        edit.findViewById(R.id.list_item02).performClick();
        assertFalse(field(0, R.id.input_probability).isEnabled());
        // Without VIP, a new row's probability field can't be edited or focused.
        assertFalse(field(0, R.id.input_probability).isFocusable());

        CommonUtils.setVipExpireTime(true);
        edit.findViewById(R.id.list_item02).performClick();
        // The switch applies to rows added after it changes; row 1 is the row just added.
        assertTrue(field(1, R.id.input_probability).isEnabled());
    }
}
